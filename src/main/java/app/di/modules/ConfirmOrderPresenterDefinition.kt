/*
 * Builds ConfirmOrderPresenter from two scope dependencies and the id String passed first.
 */
package app.di.modules

import app.cafe.order.picker.ConfirmOrderPresenter
import org.koin.core.definition.Definition

fun ConfirmOrderPresenterDefinition(): Definition<ConfirmOrderPresenter> = { (id: String) ->
    ConfirmOrderPresenter(get(), get(), id)
}
