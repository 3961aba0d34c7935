package app.agent

import app.auth.AuthManager
import app.notification.gateway.NotificationManager2
import app.wallet.interactor.ProfileInteractor
import app.wallet.interactor.AnalyticsLogger
import app.locale2.LocaleStore
import file.interactor.FileInteractor
import user.interactor.UserInteractor
import app.ui.profile.limits.FaqAndLimitsSource
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus

internal class ProfilePresenter2(
    val authInteractor: AuthManager,
    val notificationInteractor: NotificationManager2,
    val profileInteractor: ProfileInteractor,
    val userInteractor: UserInteractor,
    val fileInteractor: FileInteractor,
    val agentInteractor: AgentInteractor,
    val localeInteractor: LocaleStore,
    val analyticsInteractor: AnalyticsLogger
) : CoroutineViewModel(), ViewPresenter<ProfileView> {

    private val menuItems = FaqAndLimitsSource.getAgentFaqItems()
    /**
     * Every assignment runs AgentStatusObserver, which redraws the patent section.
     */
    var agentStatus: AgentStatus? by AgentStatusObserver(presenter = this)

    /**
     * Each attach starts both observers in this view model's scope.
     */
    override fun attachView(
        view: ProfileView
    ) {
        super.attachView(view)
        // The profile observer and the agent status observer run as separate coroutines, so a
        // failure or suspension in one doesn't hold up the other.
        launch {
            ObserveProfileCoroutine(presenter = this@ProfilePresenter2)()
        }
        launch(
            block = ObserveAgentStatusSuspendLambda(presenter = this@ProfilePresenter2)
        )
    }

    /**
     * Exceptions from loadSettings propagate to the caller.
     */
    suspend fun fetchNotificationSettings() {
        (view as? ProfileFragment)
            ?.showLoading(loading = true)
        val settings = notificationInteractor
            .remoteGateway
            .loadSettings()
        (view as? ProfileFragment)?.apply {
            setNotifyChecked(settings.isEnabled)
        }
    }
}
