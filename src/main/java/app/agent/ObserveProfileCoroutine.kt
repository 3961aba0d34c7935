/*
 * Collects every non-null profile from the user interactor into a ProfileUpdateCollector until the
 * flow ends.
 */
package app.agent

import kotlinx.coroutines.flow.filterNotNull

internal class ObserveProfileCoroutine(
    private val presenter: ProfilePresenter
) {

    suspend operator fun invoke() {
        presenter.userInteractor
            .profileFlow().filterNotNull()
            .collect(ProfileUpdateCollector(presenter))
    }
}
