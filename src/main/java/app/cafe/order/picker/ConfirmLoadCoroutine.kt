/*
 * Collects each non-null profile into a phone collector for this presenter, suspending while the
 * flow runs.
 */
package app.cafe.order.picker

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ConfirmOrderPresenter.loadProfile() {
    userInteractor.profileFlow().filterNotNull().collect(ConfirmOrderPhoneCollector(this))
}
