/*
 * Builds DishInfoPresenter from one dependency resolved from the scope.
 */
package app.di.modules

import app.food.dishinfo.DishInfoPresenter
import org.koin.core.definition.Definition

fun DishInfoPresenterDefinition(): Definition<DishInfoPresenter> = {
    DishInfoPresenter(get())
}
