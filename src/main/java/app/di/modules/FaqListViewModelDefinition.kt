/*
 * Builds FaqListViewModel from one dependency resolved from the scope.
 */
package app.di.modules

import app.faq.filter.FaqListViewModel
import org.koin.core.definition.Definition

fun FaqListViewModelDefinition(): Definition<FaqListViewModel> = {
    FaqListViewModel(get())
}
