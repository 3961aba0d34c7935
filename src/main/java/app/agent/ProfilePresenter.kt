/*
 * Drives the profile screen. Attaching a view starts two coroutines, one observing the profile and
 * one observing the agent status. The status property is delegated, so its delegate's setter runs
 * on every assignment. Click handlers reach the screen only when the attached view is a
 * ProfileFragment: the private getter casts it, and each handler builds an action from that
 * fragment and runs it, doing nothing when no such view is attached. Loading and media handling
 * run as coroutines in the presenter's own scope.
 */
package app.agent

import app.auth.AuthManager
import app.notification.gateway.NotificationInteractor
import app.wallet.interactor.ProfileInteractor
import app.wallet.interactor.AnalyticsLogger
import app.locale2.LocaleStore
import file.interactor.FileInteractor
import user.interactor.UserInteractor
import app.ui.profile.limits.FaqAndLimitsSource
import agent.interactor.AgentInteractor
import app.picker.model.SelectedMediaList
import app.ui.focus.BaseViewModel
import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus

class ProfilePresenter(
    val authInteractor: AuthManager,
    val notificationInteractor: NotificationInteractor,
    val profileInteractor: ProfileInteractor,
    val userInteractor: UserInteractor,
    val fileInteractor: FileInteractor,
    val agentInteractor: AgentInteractor,
    val localeInteractor: LocaleStore,
    val analyticsInteractor: AnalyticsLogger
) : BaseViewModel<ProfileView>(), ViewPresenter<ProfileView> {

    val menuItems = FaqAndLimitsSource.getAgentFaqItems()
    /**
     * Every assignment goes through the setter of the AgentStatusObserver built with this
     * presenter, even when the value is unchanged.
     */
    var agentStatus: AgentStatus? by AgentStatusObserver(presenter = this)

    override fun attachView(
        view: ProfileView
    ) {
        super.attachView(view)
        launch {
            ObserveProfileCoroutine(presenter = this@ProfilePresenter)()
        }
        launch(
            block = ObserveAgentStatusSuspendLambda(presenter = this@ProfilePresenter)
        )
    }

    suspend fun fetchNotificationSettings() {
        (view as? ProfileFragment)
            ?.showLoading(isLoading = true)
        // Settings are read through the concrete REST gateway, and the cast throws
        // ClassCastException if remoteGateway is any other type.
        val settings = (notificationInteractor
            .remoteGateway as NotificationRestGateway)
            .loadSettings()
        (view as? ProfileFragment)?.apply {
            setNotifyChecked(settings.isEnabled)
        }
    }

    private val fragment: ProfileFragment? get() = view as? ProfileFragment

    private fun click(action: (ProfileFragment) -> (android.view.View) -> Unit) {
        // Each action class is built from the fragment and then called with its root view.
        // requireView throws if the fragment has no view at that moment.
        fragment?.let { action(it)(it.requireView()) }
    }

    /** Loads the profile as soon as the screen is shown. */
    fun onViewCreated() = onRefresh()

    fun onRefresh() {
        // onViewCreated also lands here, so the first load and every later refresh run the same
        // task.
        launch { LoadProfileTask(this@ProfilePresenter).execute() }
    }

    fun onMediaPictureSelected(result: SelectedMediaList) {
        launch { MediaPictureSelectedCoroutine(this@ProfilePresenter, result)() }
    }

    fun onProButtonClicked() = click(::ProButtonClick)

    fun onAdvanceButtonClicked() = click(::AdvancedIdentificationClick)

    fun onAvatarClicked() = click(::AvatarClick)

    fun onInviteFriendsClicked() = click(::InviteFriendsClick)

    fun onHealthClicked() = click(::HealthLinkClick)

    fun onSupportClicked() = click(::SupportClick)

    fun onInformationClicked() = click(::InformationPageClick)

    fun onRegionClicked() {
        fragment?.let { OpenSettingsAction(it)() }
    }

    fun onSecurityClicked() {
        fragment?.let { OpenSecurityAction(it)() }
    }

    fun onChooseLanguageClicked() {
        fragment?.let { OpenLanguageAction(it)() }
    }

    fun onNotificationClicked(isChecked: Boolean) {
        fragment?.let { NotificationToggleAction(it)(isChecked) }
    }

    /** Keeps the agent FAQ block hidden from now on and redraws the agent block. */
    fun hideAgentFaq() {
        // commit writes the preference synchronously, so it is stored before the reassignment
        // below reads the status again.
        agentInteractor.sharedPreferences.edit().putBoolean("KEY_SHOW_AGENT_FAQ", false).commit()
        // Assigning the property its own value runs the delegate's setter again, so the agent
        // block is redrawn with the new preference.
        agentStatus = agentStatus
    }

    /** Signs out: clears the stored session and data, then restarts the app. */
    fun logout() {
        authInteractor.clearAllData(true)
    }
}
