package app.deeplink.screens

class MainFeedCoroutine(private val presenter: MainPresenter) {
    suspend fun run() = presenter.mainInteractor.fetchPageLayouts()
}

/** Reloads the feed in a coroutine (see MainPresenter.loadData); Java listeners launch it. */
class LoadDataGuardedJob(val presenter: MainPresenter, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.loadData()
}
