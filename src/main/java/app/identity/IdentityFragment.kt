/*
 * Hosts the identity verification flow and acts as the navigator registry for the screens inside
 * it. onCreate fills the registry with lazily built navigators. onViewCreated attaches the
 * fragment to the view model and, unless a content fragment already exists, either starts a status
 * fetch or picks the first child screen from the launch mode. showIdentifyStatus maps an active
 * application's status to a screen, or to showModeDialog, which relaunches this fragment in the
 * activity with a follow-up mode. The view model's auth event handler is subscribed from onResume
 * until onStop.
 */
package app.identity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.getFeatureContentFragment
import app.analytics.replaceInActivity
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.ui.focus.BaseFragment
import app.wallet.client.common.util.MainThreadChecker
import app.identity.args
import app.ui.dialog2.showMessageDialog
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import feature.di.CloseNavigatorHost
import feature.di.DetailsFragmentHost
import feature.di.DismissNavigatorHost
import feature.di.EventFragmentHost
import feature.di.FragmentDirector
import feature.di.FragmentRouter
import app.identity.status.IdentifyStepNavigator
import feature.di.InfoFragmentHost
import feature.di.ModeFragmentHost
import app.identity.status.IdentifyScreenHolderImpl
import feature.di.NavigatorHost
import feature.di.ProfileFragmentHost
import app.identity.status.IdentifyBasicFragment
import e0.b.a.g0.i.q0.identify.IdentifyInProcessDialog
import e0.b.a.g0.i.q0.identify.IdentifyRequiredDialog
import app.identity.personal.IdentifyPassportFragment as PersonalInfoFragment
import app.identify.scan.IdentifyScanRouterImpl
import app.identify.scan.form.FragmentNavigatorSource
import app.identify.scan.form.PassportDataFragment
import identify.info.IdentifyInfoFragment
import privoza.PrivoZaPreviewFragment
import e0.b.a.g0.i.q0.b.bank.IdentifyBankFragment
import app.identity.status.DeclineReasonFragment
import app.identity.status.IdentifyBankStatusFragment
import app.identity.status.BankTierFragment
import kotlinx.android.synthetic.main.fragment_feature_identify.progressBar
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyStatus
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentityFragment :
    BaseFragment(R.layout.fragment_feature_identify), IdentityViewContract,
    NavigatorRegistry {

    /**
     * Read from the "EXTRA_LAUNCH_MODE" argument that newInstance writes. It chooses the first
     * screen in onViewCreated and the relaunch target in showModeDialog.
     */
    private val launchMode: IdentityMode by args("EXTRA_LAUNCH_MODE")

    /**
     * Registration happens here so the registry is already filled before onViewCreated adds any
     * child screen. The key is the name of the interface that findBaseNavigatorDescendantInterface
     * finds for each class, not the class's own name. Each check throws IllegalStateException off
     * the main thread, which is what lets the lazies use LazyThreadSafetyMode.NONE without
     * synchronisation. No navigator object is built until its lazy is first read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each navigator is registered lazily under the name of its base navigator interface
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CloseNavigatorHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CloseNavigatorHost(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(IdentifyScanRouterImpl::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { IdentifyScanRouterImpl(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(DetailsFragmentHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { app.identity.router.IdentifyPassportRouterImpl(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(DismissNavigatorHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { DismissNavigatorHost(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(EventFragmentHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { EventFragmentHost(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FragmentDirector::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FragmentDirector(this, model) }
        )
        // Unlike most entries, this navigator and the two info and mode hosts below get only the
        // retry callback and not the fragment.
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(IdentifyStepNavigator::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { IdentifyStepNavigator(model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FragmentRouter::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FragmentRouter(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(InfoFragmentHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { InfoFragmentHost(model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(ModeFragmentHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { ModeFragmentHost(model) }
        )
        // These two get only the fragment and no retry callback.
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(IdentifyScreenHolderImpl::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { IdentifyScreenHolderImpl(this) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FragmentNavigatorSource::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FragmentNavigatorSource(this) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(NavigatorHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { NavigatorHost(this, model) }
        )
        check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(ProfileFragmentHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { ProfileFragmentHost(model) }
        )
    }

    /**
     * attachView comes first so the view model can already call back into showLoading and the
     * other view methods while the screen is chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.run {
            attachView(this@IdentityFragment)

            // If a content fragment is already present, return@run skips everything below it,
            // including the loadCoroutine launch at the end.
            if (getFeatureContentFragment() != null) {
                return@run
            }

            // AdvancedLevel and PendingState replace no screen here. They start
            // fetchStatusCoroutine and then also reach the loadCoroutine launch below, so two
            // coroutines run.
            when (launchMode) {
                is AdvancedLevel, is PendingState -> {
                    launch { fetchStatusCoroutine() }
                }

                else -> {
                    // The explicit casts are needed because launchMode is a delegated property,
                    // and Kotlin does not smart-cast delegated properties. For example,
                    // RejectedLevel passes its reasons, Completed puts its tier under
                    // "EXTRA_PROFILE_TIER", and both SubmittedLevel and Cancelled open the
                    // personal info screen with their mode code and the mode itself.
                    val newFragment = when (launchMode) {
                        is SubmittedLevel, is Cancelled ->
                            PersonalInfoFragment.newInstance(launchMode.getMode(), launchMode)

                        is RejectedLevel -> DeclineReasonFragment.newInstance((launchMode as RejectedLevel).reasons)
                        is Completed -> BankTierFragment().withArguments(
                            "EXTRA_PROFILE_TIER" to (launchMode as Completed).tier
                        )
                        is ConfirmedState -> PrivoZaPreviewFragment()
                        is BasicLevel, is StartLevel -> IdentifyBasicFragment()
                        is Idle -> IdentifyInfoFragment()
                        is Failed -> PassportDataFragment().withArguments(
                            "EXTRA_LAUNCH_MODE" to launchMode
                        )
                        else -> {
                            // Any mode not listed lands here. The dialog's action calls retry on
                            // model, and the cast holds because model is always built as
                            // RetryCallbackImpl.
                            showMessageDialog(R.string.error_something_go_wrong) {
                                (model as RetryCallbackImpl).retry()
                            }
                            launch { loadCoroutine() }
                            // This is a non-local return from onViewCreated, since run is inline,
                            // so the launch at the end is never reached. That is why loadCoroutine
                            // is launched on the line above.
                            return
                        }
                    }
                    // The screen is replaced only after a fragment was picked. The error branch
                    // has already left before this line.
                    replaceScreen(newFragment)
                }
            }

            // Every path that reaches this line launches loadCoroutine once. The error branch
            // launched it itself before returning.
            launch { loadCoroutine() }
        }
    }

    /**
     * Paired with the unregister in onStop, so the handler gets auth events from resume until
     * stop.
     */
    override fun onResume() {
        super.onResume()
        presenter.eventInteractor.register(presenter.authEventHandler)
    }

    override fun onStop() {
        super.onStop()
        presenter.eventInteractor.unregister(presenter.authEventHandler)
    }

    /**
     * The cast throws ClassCastException for any application that is not Active. After it,
     * identifyProcess is smart-cast, so declineReason can be read directly. PRESETTING returns
     * without replacing a screen, and any status other than the three listed opens the bank status
     * screen.
     */
    fun showIdentifyStatus(identifyProcess: IdentityApplication) {
        val status = (identifyProcess as IdentityApplication.Active).status

        val newFragment = when (status) {
            EnumIdentifyStatus.PRESETTING -> return showModeDialog()
            EnumIdentifyStatus.DECLINED -> DeclineReasonFragment.newInstance(identifyProcess.declineReason)
            EnumIdentifyStatus.COMPLETED -> IdentifyBankFragment()
            else -> IdentifyBankStatusFragment()
        }
        replaceScreen(newFragment)
    }

    /**
     * progressBar is resolved through the synthetic view binding from the fragment's current view,
     * so this needs the view to exist.
     */
    override fun showLoading(isLoading: Boolean) {
        progressBar.isVisible = isLoading
    }

    /**
     * Property initialisers run during construction, so the registry exists before onCreate even
     * though it is declared below it.
     */
    private val navigators: NavigatorRegistryImpl = NavigatorRegistryImpl()
    /**
     * The also block runs at construction and hands the Koin lazy delegate itself, not the
     * resolved view model, to the lifecycle observer added to this fragment.
     */
    private val presenter: IdentityViewModel by viewModel<IdentityViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Built on first use by a navigator factory or the error dialog, with no synchronisation. The
     * retry cast in onViewCreated relies on this concrete type.
     */
    private val model: RetryCallback by lazy(LazyThreadSafetyMode.NONE) {
        RetryCallbackImpl(this)
    }

    /**
     * Both registry methods delegate to navigators. getNavigator returns the stored navigator
     * typed as whatever T the caller names.
     */
    override fun registerNavigator(tag: String, source: Lazy<NavigationListener>) {
        navigators.registerNavigator(tag, source)
    }

    override fun <T : NavigationListener> getNavigator(tag: String) = navigators.getNavigator<T>(tag)

    /**
     * Replaces the whole fragment in the activity rather than opening a dialog. For example, a
     * fragment launched with PendingState whose status comes back PRESETTING is replaced by one
     * launched with Cancelled, which then opens the personal info screen. Any other mode does
     * nothing.
     */
    fun showModeDialog() {
        when (launchMode) {
            is AdvancedLevel -> requireActivity().replaceInActivity(
                newInstance(
                    SubmittedLevel
                )
            )
            is PendingState -> requireActivity().replaceInActivity(
                newInstance(
                    Cancelled
                )
            )
        }
    }

    companion object {
        /**
         * Stores the mode under the same key that launchMode reads.
         */
        fun newInstance(mode: IdentityMode) = IdentityFragment().withArguments(
            "EXTRA_LAUNCH_MODE" to mode
        )

        // Show identify dialog
        fun showIdentifyConfirm(
            fragment: Fragment,
            inProgress: Boolean,
            firstButtonClickListener: () -> Unit,
            secondButtonClickListener: () -> Unit
        ) {
            // The in-progress dialog is shown with a null second argument and no listeners, so
            // neither callback is used in that case.
            if (inProgress) {
                IdentifyInProcessDialog.showDialog(fragment.childFragmentManager, null)
            } else {
                val fragmentManager = fragment.childFragmentManager
                // ShowConfirmDialog carries the host fragment and both button callbacks into the
                // required-identification dialog.
                val showConfirmDialog = ShowConfirmDialog(
                    fragment,
                    firstButtonClickListener,
                    secondButtonClickListener
                )
                // The safe cast yields null when nothing is registered under the tag or the
                // fragment is not a bottom sheet, and the dismiss is then skipped. Because the old
                // dialog is dismissed and the new one uses the same class-name tag, a repeated
                // call replaces the shown dialog rather than stacking a second one.
                val existingFragment =
                    fragmentManager.findFragmentByTag(IdentifyRequiredDialog::class.java.name) as? BottomSheetDialogFragment
                existingFragment?.dismiss()
                IdentifyRequiredDialog(showConfirmDialog).show(
                    fragmentManager,
                    IdentifyRequiredDialog::class.java.name
                )
            }
        }
    }
}
