package app.cafe.order.picker

/**
 * Suspends while the profile flow emits, handing each profile to ConfirmOrderPhoneCollector.
 */
internal suspend fun ConfirmOrderPresenter.loadProfile() {
    userInteractor.profileFlow().collect(ConfirmOrderPhoneCollector(this))
}
