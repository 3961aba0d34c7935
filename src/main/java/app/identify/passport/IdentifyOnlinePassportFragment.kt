/*
 * Shows the passport-data step of identification: passport number and TIN fields, hint links, a
 * foreign-citizen link, a save button and an exit menu. The fragment keeps no field state of its
 * own; each edit is pushed into PassportPresenter, which is attached in onViewCreated and
 * refreshed by updateState. Navigation goes through the registered PassportRouter, cast to the
 * router implementation. Results from the action-info screen come back through a fragment result
 * listener.
 */
package app.identify.passport

import app.auth.pin.findRegisteredNavigator
import app.identity.getStepCount
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.analytics.popFragment as popScreen
import app.analytics.replaceInActivity
import app.analytics.replaceScreen
import app.analytics.setClickListener as setThrottleOnClickListener
import app.ui.focus.BaseFragment
import app.navigation.ArgumentProperty
import app.ui.dialog2.showAutoCancel
import app.identity.AbstractProfileMode
import app.identity.Failed
import app.identity.IdentifyMode
import app.identity.IdentityFragment
import identify.action.IdentifyActionFragment as ActionInfoFragment
import app.identify.scan.form.IdentifyPassportInfoFragment
import app.identity.router.IdentifyPassportRouterImpl as InfoFragmentHost
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class IdentifyOnlinePassportFragment :
    BaseFragment(R.layout.fragment_identify_online_passport),
    PassportView {

    companion object

    /**
     * Created on first access, scoped to this fragment's ViewModelStore. The parameters lambda
     * reads mode at that moment, so the arguments must already be set. The lifecycle observer is
     * registered with the lazy holder during construction, before the presenter exists.
     */
    val presenter: PassportPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterFactory(this, null, null, ViewModelStoreOwnerProvider(this)) { parametersOf(mode) }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    val navigator: PassportRouter by lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(PassportRouter::class.java)
    }
    /**
     * Read from the fragment arguments on every access; ModeArgumentProperty decides what happens
     * when the value is missing or has the wrong type.
     */
    private val mode: IdentifyMode by ArgumentProperty(ModeArgumentProperty("EXTRA_LAUNCH_MODE", null))

    override fun onResume() {
        super.onResume()
        // Refreshes the presenter's state each time the fragment comes back to the foreground.
        presenter.updateState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first so that presenter.view is already set when any listener below runs.
        presenter.attachView(this)
        val actionBar = view.findViewById<VeldalinToolbar>(R.id.actionBar)
        actionBar.findViewById<Toolbar>(R.id.toolbar).run {
            setTitle(R.string.profile_passport_data)
            setNavigationOnClickListener {
                popScreen()
            }
            inflateMenu(R.menu.exit)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.itemExit -> {
                        // Continue only closes the dialog, and Stop hands off to
                        // CancelWalletDialogClickListener. Returning true marks the menu item as
                        // handled.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.identify_create_wallet_cancel)
                            .setMessage(R.string.identify_create_wallet_cancel_message)
                            .setPositiveButton(R.string.action_continue, NoOpDialogClickListener)
                            .setNegativeButton(
                                R.string.action_stop,
                                CancelWalletDialogClickListener(this@IdentifyOnlinePassportFragment)
                            )
                            .showAutoCancel(viewLifecycleOwner)
                        true
                    }

                    else -> false
                }
            }
        }
        // The toolbar title is shown in a separate centered text view
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text =
            actionBar.findViewById<Toolbar>(R.id.toolbar).title
        // Cleared so the toolbar does not draw the title a second time.
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        // The step count depends on mode, and this screen is always step 1.
        view.findViewById<FillableBoxesView>(R.id.stepView).setStepsCount(mode.getStepCount())
        view.findViewById<FillableBoxesView>(R.id.stepView).setCurrentStep(1)
        // Each change is copied into the presenter before updateState runs, so the state is based
        // on the latest text.
        view.findViewById<VeldalinTextField>(R.id.passportNumberEditText).addTextWatcher {
            presenter.passportNumber = it
            presenter.updateState()
        }
        // The field's drawable opens the matching hint; the cast requires the router
        // implementation.
        view.findViewById<VeldalinTextField>(R.id.passportNumberEditText).onDrawableClicked {
            (navigator as InfoFragmentHost).showPassportInfoHint(IdentifyPassportInfoFragment.Type.PASSPORT_NUMBER)
        }
        view.findViewById<VeldalinTextField>(R.id.tinEditText).addTextWatcher {
            presenter.tin = it
            presenter.updateState()
        }
        view.findViewById<VeldalinTextField>(R.id.tinEditText).onDrawableClicked {
            (navigator as InfoFragmentHost).showPassportInfoHint(IdentifyPassportInfoFragment.Type.TIN)
        }
        view.findViewById<View>(R.id.bottomTextView).setThrottleOnClickListener {
            (navigator as InfoFragmentHost).showPassportInfoHint(IdentifyPassportInfoFragment.Type.PROVIDE_PASSPORT_DATA)
        }
        view.findViewById<View>(R.id.topTextView).setThrottleOnClickListener {
            with(presenter) {
                // Any AbstractProfileMode reports the source as profi, and every other mode
                // reports it as advanced.
                val source = if (mode is AbstractProfileMode) "profi" else "advanced"
                // Navigation runs only while a view is attached, but both analytics events are
                // logged either way.
                this.view?.let { passportView ->
                    val info = EnumIdentifyPageInfo.IDENTIFY_ANOTHER_COUNTRY_CITIZEN
                    val router = (passportView as IdentifyOnlinePassportFragment).navigator as InfoFragmentHost
                    router.fragment.replaceScreen(ActionInfoFragment.newInstance(info))
                }
                analyticsInteractor.logEventWithProperties("foreign_click_ident", source, emptyArray())
                analyticsInteractor.logEventWithProperties("foreign_ident_start ", "", emptyArray())
            }
        }
        view.findViewById<View>(R.id.progressButton).setThrottleOnClickListener {
            // save is a suspend call, so it runs in a coroutine launched on the presenter.
            presenter.launch {
                presenter.save()
            }
        }
        // The two flags are checked independently, so a single result can trigger both branches.
        setFragmentResultListener("ACTION_INFO_REQUEST_KEY") { _, result ->
            if (result.getBoolean("EXTRA_ACTION_INVOKED")) {
                // The action button on the info screen replaces the whole activity content with
                // the identity screen in its Failed state.
                presenter.view?.let {
                    ((it as IdentifyOnlinePassportFragment).navigator as InfoFragmentHost).fragment.requireActivity()
                        .replaceInActivity(IdentityFragment.newInstance(Failed))
                }
            }
            if (result.getBoolean("EXTRA_CLICKABLE_SPAN_INVOKED")) {
                // A tapped link in the info text opens a fixed web page through an ACTION_VIEW
                // intent.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://2gis.kg/bishkek/branches/70000001019372262")
                )
                requireActivity().startActivity(intent)
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Requires a live view; calling this after the view is destroyed throws.
        view!!.findViewById<ProgressButton>(R.id.progressButton).setLoading(isLoading)
    }
}
