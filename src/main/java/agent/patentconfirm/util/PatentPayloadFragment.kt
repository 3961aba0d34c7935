/*
 * Hosts the patent request form, with email and work address fields plus a four-level address
 * picker (area, region, district, locality) whose state lives on PatentPayloadPresenter. Each
 * picker field opens PatentAddressFragment with a request key and listens for a fragment result
 * under that key's name. A result stores the chosen level on the presenter, clears the levels
 * below it and refreshes the fields and submit button. A lower level opens only once the level
 * above is set; otherwise a message dialog is shown. Submitting runs in the presenter's coroutine
 * scope and can replace this screen with the payment request.
 */
package agent.patentconfirm.util

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.fragment.hosts.FragmentHost
import app.agent.patent.PatentAddressFragment
import agent.patentconfirm.ui.PatentPaymentRequestFactory
import app.ui.dialog.setupInsetsListener
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.RowItemView

class PatentPayloadFragment : BaseFragment(R.layout.fragment_patent_payload), PatentPayloadView {

    /**
     * NONE mode does no locking, so this Lazy must be touched from one thread only; the lifecycle
     * observer gets this same Lazy, so both share one presenter instance.
     */
    private val presenterLazy: Lazy<PatentPayloadPresenter> = lazy(
        LazyThreadSafetyMode.NONE,
        PatentPayloadViewModelProvider(this, PatentPayloadStoreProvider(this))
    )
    private val presenter: PatentPayloadPresenter by presenterLazy

    init {
        // Registered in init, before any lifecycle event, and handed the Lazy rather than its
        // value, so registering alone does not create the presenter.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    private val navigationHolder by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHost(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView()

        val actionBar = rootView.findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.agent_patent_get)
        toolbar.setNavigationOnClickListener { popFragment(this) }
        // Show the title in the separate title view instead of the toolbar itself
        val title = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // Each keystroke stores the text on the presenter and re-evaluates the submit button, so
        // the button tracks both fields.
        rootView.findViewById<VeldalinTextField>(R.id.addressTextField).onTextChanged {
            presenter.workAddress = it
            presenter.updateSubmitButton()
        }
        rootView.findViewById<VeldalinTextField>(R.id.emailTextField).onTextChanged {
            presenter.email = it
            presenter.updateSubmitButton()
        }

        val progressButton = rootView.findViewById<View>(R.id.progressButton)
        progressButton.setClickListener {
            // onSubmitClicked is a suspend call, so it runs in the presenter's scope rather than
            // directly in the click handler.
            presenter.launch { presenter.onSubmitClicked() }
        }

        // The first level has no parent, so it always opens with parentValue null.
        rootView.findViewById<VeldalinTextField>(R.id.areaTextField).editText.setClickListener {
            presenter.view?.openAddressSelection(
                R.string.profile_select_area,
                EnumAddressRequestKey.AREA,
                type = EnumPatentDistrictType.REGION,
                parentValue = null
            )
        }

        rootView.findViewById<VeldalinTextField>(R.id.regionTextField).editText.setClickListener {
            // pendingKey is only set by an area result; until then a dialog asks for an area, and
            // once set it becomes the parent while pendingValue is passed as the region id.
            val pendingKey = presenter.pendingKey
            if (pendingKey == null) {
                presenter.view?.let {
                    showMessageDialog(it, R.string.profile_select_area, null)
                }
            } else {
                presenter.view?.openAddressSelection(
                    R.string.profile_select_district,
                    EnumAddressRequestKey.REGION,
                    presenter.pendingValue,
                    EnumPatentDistrictType.DISTRICT_CODE,
                    pendingKey
                )
            }
        }

        rootView.findViewById<VeldalinTextField>(R.id.districtTextField).editText.setClickListener {
            // Districts are filtered by the chosen region, so without one only a dialog is shown.
            val region = presenter.region
            if (region == null) {
                presenter.view?.let {
                    showMessageDialog(it, R.string.profile_select_region, null)
                }
            } else {
                presenter.view?.openAddressSelection(
                    R.string.profile_select_district,
                    EnumAddressRequestKey.DISTRICT,
                    type = EnumPatentDistrictType.DISTRICT_CODE,
                    parentValue = region
                )
            }
        }

        rootView.findViewById<VeldalinTextField>(R.id.localityTextField).editText.setClickListener {
            // Localities need the chosen district as parent, following the same check as the
            // levels above.
            val district = presenter.district
            if (district == null) {
                presenter.view?.let {
                    showMessageDialog(it, R.string.profile_select_district, null)
                }
            } else {
                presenter.view?.openAddressSelection(
                    R.string.profile_select_district,
                    EnumAddressRequestKey.LOCALITY,
                    type = EnumPatentDistrictType.DISTRICT_CODE,
                    parentValue = district
                )
            }
        }

        val serviceView = rootView.findViewById<RowItemView>(R.id.serviceView)
        val string = getString(R.string.agent_patent_for_veldalin_one)
        serviceView.bind(string, R.drawable.ic_gns)

        val container = rootView.findViewById<ViewGroup>(R.id.container)
        setupInsetsListener(container)
        val constraintLayout = rootView.findViewById<ConstraintLayout>(R.id.container)
        constraintLayout.setOnApplyWindowInsetsListener(ActionBarTopPaddingListener(this))

        // Runs the presenter's initial load once every field listener above is attached.
        presenter.launch { presenter.load() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the framework restores view state, re-applying the address fields from the
        // presenter's isSubmitting and isEditing flags.
        presenter.updateAddressFields(presenter.isSubmitting, presenter.isEditing)
    }

    override fun openAddressSelection(
        titleResId: Int,
        requestKey: EnumAddressRequestKey,
        regionId: String?,
        type: EnumPatentDistrictType,
        parentValue: String?
    ) {
        // Registered under requestKey.name before the picker is shown; registering again for the
        // same key replaces the previous listener, so only the latest picker's result is handled.
        setFragmentResultListener(requestKey.name) { requestKeyStr, result ->
            val newAddress = result.getString("BUNDLE_KEY_PATENT_ADDRESS") ?: return@setFragmentResultListener
            val isFinal = result.getBoolean("BUNDLE_KEY_IS_FINAL")
            val displayName = result.getString("BUNDLE_KEY_NAME") ?: return@setFragmentResultListener

            // isFinal marks whether the picked entry ends the address chain; a missing flag reads
            // as false.
            presenter.isFormValid = isFinal

            when (requestKeyStr) {
                // A new area restarts the chain: region, district and locality are nulled and both
                // flags reset. For example, picking another area after a full address leaves only
                // the area filled.
                EnumAddressRequestKey.AREA.name -> {
                    presenter.pendingValue = newAddress
                    presenter.pendingKey = newAddress
                    presenter.region = null
                    presenter.district = null
                    presenter.locality = null
                    presenter.isSubmitting = false
                    presenter.isEditing = false
                    presenter.addressValues[EnumAddressRequestKey.AREA] = displayName
                    presenter.clearFieldsAfter(EnumAddressRequestKey.AREA)
                    presenter.updateAddressFields()
                }

                EnumAddressRequestKey.REGION.name -> {
                    presenter.region = newAddress
                    presenter.district = null
                    presenter.locality = null
                    // A non-final region sets isSubmitting to true, and that flag is passed on to
                    // updateAddressFields.
                    presenter.isSubmitting = !isFinal
                    presenter.isEditing = false
                    presenter.addressValues[EnumAddressRequestKey.REGION] = displayName
                    presenter.clearFieldsAfter(EnumAddressRequestKey.REGION)
                    presenter.updateAddressFields(presenter.isSubmitting)
                }

                EnumAddressRequestKey.DISTRICT.name -> {
                    presenter.district = newAddress
                    presenter.locality = null
                    // isSubmitting is kept from the region step, while isEditing becomes true only
                    // when the district is not final.
                    presenter.isEditing = !isFinal
                    presenter.addressValues[EnumAddressRequestKey.DISTRICT] = displayName
                    presenter.clearFieldsAfter(EnumAddressRequestKey.DISTRICT)
                    presenter.updateAddressFields(presenter.isSubmitting, presenter.isEditing)
                }

                EnumAddressRequestKey.LOCALITY.name -> {
                    presenter.locality = newAddress
                    presenter.addressValues[EnumAddressRequestKey.LOCALITY] = displayName
                    presenter.clearFieldsAfter(EnumAddressRequestKey.LOCALITY)
                    // Locality is the last level, so both flags are passed as true whatever
                    // isFinal says.
                    presenter.updateAddressFields(true, true)
                }
            }
            // Every handled result ends here, since isFormValid and the address values may have
            // changed.
            presenter.updateSubmitButton()
        }

        val title = getString(titleResId)
        val fragment = navigationHolder.fragment
        val patentAddressFragment = PatentAddressFragment()
        // The same requestKey the listener above is registered under is passed to the picker,
        // along with the title, level type, parent and region id.
        withArguments(
            patentAddressFragment,
            "EXTRA_TITLE" to title,
            "EXTRA_DISTRICT_TYPE" to type,
            "EXTRA_PARENT_VALUE" to parentValue,
            "EXTRA_REQUEST_KEY" to requestKey,
            "EXTRA_REGION_ID" to regionId
        )
        replaceScreen(fragment, patentAddressFragment)
    }

    override fun openPayment(
        amount: Amount,
        email: String,
        workAddress: String,
        districtId: String,
        activityId: String,
        patentId: String
    ) {
        val navHolder = navigationHolder
        // The factory takes activityId before districtId, the reverse of this method's parameters,
        // so keep that order when changing either signature.
        val fragment = PatentPaymentRequestFactory.create(
            amount,
            email,
            workAddress,
            activityId,
            districtId,
            patentId,
            false
        )

        val fragmentHost = navHolder.fragment
        replaceScreen(fragmentHost, fragment)
    }

    override fun showLoading(isLoading: Boolean) {
        // requireView throws when the fragment has no view, so this must only run while the view
        // exists; calculateAmount calls it before and after its request.
        val fullScreenProgressBar = requireView().findViewById<View>(R.id.fullScreenProgressBar)
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /** Unused marker the insets listener reads. */
        const val INITIAL_STATE = 0
    }
}
