/*
 * Creates a TypeFilterPresenter that needs no dependencies or passed parameters.
 */
package app.di.modules

import app.transaction.typefilter.TypeFilterPresenter
import org.koin.core.definition.Definition

fun TypeFilterPresenterDefinition(): Definition<TypeFilterPresenter> = {
    TypeFilterPresenter()
}
