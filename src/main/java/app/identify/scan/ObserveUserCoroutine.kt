package app.identify.scan

/**
 * Suspends while the user flow emits, passing each user to UserCollector.
 */
internal suspend fun IdentifyScanPresenter.observeUser() {
    userInteractor.userFlow().collect(UserCollector(this))
}
