/*
 * Builds a SummaryViewModel that needs only the user interactor and, unlike the other definitions,
 * no mode parameter.
 */
package feature.di

import com.mobile.app.ui.identity.steps.review.summary.SummaryViewModel
import org.koin.core.definition.Definition

val SummaryViewModelDefinition: Definition<SummaryViewModel> = {
    SummaryViewModel(
        userInteractor = get(),
    )
}
