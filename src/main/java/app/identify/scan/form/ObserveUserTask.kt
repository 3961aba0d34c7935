package app.identify.scan.form

internal class ObserveUserTask(private val presenter: IdentifyFormPresenter) {
    suspend fun observe() {
        // Suspends while userFlow is active. Each emitted user refills the form.
        presenter.userInteractor.userFlow()
            .collect(UserDataCollector(presenter))
    }
}
