/*
 * Hosts the profile screen. When the view is created, it wires each header, button, setting and
 * FAQ view either to the presenter or to navigation. It also implements the ProfileView methods
 * through which the presenter pushes loading, avatar and notification state back. Koin creates the
 * presenter with this fragment as its parameter, and one shared lazy instance goes both to a
 * lifecycle observer and to the presenter property. Navigation goes through the ProfileScreen
 * navigator of the hosting container, which either shows a FAQ item or replaces the screen or
 * feature with a new fragment. Tapping the avatar opens a single-file media picker, and its result
 * returns through onMediaSelected.
 */
package app.agent

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.picker.MediaPicker
import app.picker.model.PickerOptions
import app.picker.model.SelectedMediaList
import app.picker.model.ShowIconsOptions
import app.ui.dialog2.showDialogWithLifecycle
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.fragment.hosts.ProfileScreenHost
import app.wallet.di.lookupNavigator
import app.agent.feed.AgentFeedFragment
import app.identity.IdentityFragment
import app.identity.IdentityMode
import app.identity.SubmittedLevel
import app.profile.faq.FaqAdapter
import app.faq.filter.FaqFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.profile.view.FaqView
import veldalin.wallet.nambaone.ui.profile.view.ProfileHeaderView
import veldalin.wallet.nambaone.ui.profile.view.SettingView
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ProfileFragment :
    BaseFragment(R.layout.fragment_profile),
    ProfileView,
    MediaPicker.LoadingAware {

    /**
     * Called with the media selected in the [MediaPicker]
     */
    override fun onMediaSelected(result: SelectedMediaList) {
        // The picker is shown on childFragmentManager, so the selection comes back here as a
        // LoadingAware callback and is passed unchanged to the presenter.
        presenter.onMediaPictureSelected(result)
    }

    /**
     * Limits the picker to one file and offers both the camera and the gallery. It is called from
     * the avatar click and from the companion helper.
     */
    private fun showChildDialog() = MediaPicker.show(
        fragmentManager = childFragmentManager,
        pickerOptions =
        PickerOptions(
            maxFiles = 1,
            showIconsOptions = ShowIconsOptions(
                showCameraIcon = true,
                showPickFromGalleryIcon = true
            )
        )
    )

    /**
     * Koin resolves the presenter with this fragment as its parameter. NONE mode skips
     * synchronisation, so this lazy must only be touched from one thread.
     */
    private val presenterLazy: Lazy<ProfilePresenter> =
        lazy(LazyThreadSafetyMode.NONE) { get<ProfilePresenter> { parametersOf(this) } }

    /**
     * Delegates to presenterLazy, so the fragment and the lifecycle observer share the same
     * presenter instance.
     */
    val presenter by presenterLazy

    init {
        // Registered in init, before any lifecycle event, so the observer sees the whole
        // lifecycle. It receives the Lazy rather than the presenter, so the presenter is not
        // created here.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    /**
     * The ProfileScreen navigator (ProfileScreenHost) the hosting NavigationFragment registered; lazy,
     * so it is looked up once the fragment is attached.
     */
    internal val viewModel: ProfileScreen by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(ProfileScreen::class.java) }

    /**
     * FAQ item clicks go straight to the navigator without passing through the presenter. The
     * navigator is only resolved on the first click, when the fragment is attached.
     */
    internal val faqAdapter = FaqAdapter {
        viewModel.show(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup uses requireView(), which throws when there is no view. These calls are
        // therefore valid only between onViewCreated and the destruction of the view.
        requireView().findViewById<ProfileHeaderView>(R.id.profileHeader).setOnAvatarClickListener {
            showChildDialog()
        }
        // The name opens the user's personal data: the identification's personal info step.
        requireView().findViewById<ProfileHeaderView>(R.id.profileHeader).setOnNameClickListener {
            // Routed through openScreen with SubmittedLevel as the IdentityMode.
            openScreen(SubmittedLevel)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            presenter.onRefresh()
        }

        requireView().findViewById<View>(R.id.proButton).setClickListener { presenter.onProButtonClicked() }
        requireView().findViewById<View>(R.id.advanceButton).setClickListener { presenter.onAdvanceButtonClicked() }
        requireView().findViewById<View>(R.id.avatarButton).setClickListener { presenter.onAvatarClicked() }
        requireView().findViewById<View>(R.id.inviteButton).setClickListener { presenter.onInviteFriendsClicked() }
        requireView().findViewById<SettingView>(R.id.settingView).apply {
            setOnRegionClickListener(presenter::onRegionClicked)
            setOnSecurityClickListener(presenter::onSecurityClicked)
            setOnNotificationClickListener(presenter::onNotificationClicked)
            setOnChooseLanguageClickListener(presenter::onChooseLanguageClicked)
        }
        requireView().findViewById<View>(R.id.healthButton).setClickListener { presenter.onHealthClicked() }
        requireView().findViewById<VeldalinExpandView>(R.id.agentFaqView).setOnActionClickListener {
            // Asks for confirmation first: only the positive button reaches
            // presenter.hideAgentFaq, while cancel just dismisses the dialog.
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle(R.string.agent_faq_hide_block_alert)
            dialog.setMessage(R.string.agent_faq_hide_block_alert_message)
            dialog.setPositiveButton(R.string.action_hide) { _, _ ->
                presenter.hideAgentFaq()
            }
            dialog.setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            dialog.show()
        }
        requireView().findViewById<RecyclerView>(R.id.agentFaqRecyclerView).adapter = faqAdapter
        requireView().findViewById<View>(R.id.becomeAgentButton).setClickListener {
            // Replaces the screen of the navigator's fragment, not of this fragment, with the
            // agent feed.
            replaceScreen(viewModel.getFragment(), AgentFeedFragment())
        }
        requireView().findViewById<FaqView>(R.id.faqView).setOnFaqItemClickListener {
            viewModel.show(it)
        }
        requireView().findViewById<FaqView>(R.id.faqView).setOnShowAllClickListener {
            // Same route as the agent feed, but opens the full FAQ list.
            replaceScreen(viewModel.getFragment(), FaqFragment())
        }
        requireView().findViewById<View>(R.id.supportTextView).setClickListener {
            presenter.onSupportClicked()
        }
        requireView().findViewById<View>(R.id.informationView).setClickListener {
            presenter.onInformationClicked()
        }
        requireView().findViewById<View>(R.id.logoutTextView).setClickListener {
            // Unlike the FAQ alert, this dialog is tied to viewLifecycleOwner through
            // showDialogWithLifecycle. The null negative listener lets that button simply close
            // the dialog.
            val dialog = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog_NegativePositive)
            dialog.setTitle(R.string.auth_logout)
            dialog.setMessage(R.string.auth_logout_message)
            dialog.setPositiveButton(R.string.auth_logout) { _, _ ->
                presenter.logout()
            }
            dialog.setNegativeButton(R.string.action_cancel, null)
            dialog.showDialogWithLifecycle(viewLifecycleOwner)
        }

        // Called last, after every listener is set, so any state the presenter pushes lands on
        // fully wired views.
        presenter.onViewCreated()
    }

    override fun openScreen(mode: IdentityMode) {
        // Uses the activity of the navigator's fragment, so the identity flow replaces the feature
        // at activity level rather than inside this screen.
        replaceFeature(
            viewModel.getFragment().requireActivity(),
            IdentityFragment.newInstance(mode)
        )
    }

    override fun setNotifyChecked(checked: Boolean) {
        // The switch is looked up inside the SettingView, so only the notification switch of the
        // settings block changes.
        requireView().findViewById<SettingView>(R.id.settingView).findViewById<SwitchCompat>(R.id.notifySwitch).isChecked = checked
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = isLoading
    }

    override fun setAvatarImage(imagePath: String) {
        requireView().findViewById<ImageWithPlaceholderView>(R.id.avatarImageView).loadImage(imagePath)
        // The avatar button shows only when there is no image: "" makes it VISIBLE, and any
        // non-empty path hides it.
        requireView().findViewById<View>(R.id.avatarButton).visibility = if (imagePath.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setAvatarVisible(visible: Boolean) {
        // Only the placeholder's progress bar is toggled; the image itself is left as it is.
        requireView().findViewById<ImageWithPlaceholderView>(R.id.avatarImageView).progressBar.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /** Unused marker the click listeners read. */
        const val UNUSED_FLAG = 0

        /** Opens the avatar picker of [fragment]. */
        fun showChildDialog(fragment: ProfileFragment) = fragment.showChildDialog()
    }
}
