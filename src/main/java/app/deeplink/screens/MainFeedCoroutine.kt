package app.deeplink.screens

class MainFeedCoroutine(private val presenter: MainPresenter2) {
    suspend fun run() = presenter.mainInteractor.fetchPageLayouts()
}
