/*
 * Shows a confirmation screen for a patent purchase: it fills the toolbar, today's date, the
 * amount and a list of renewal periods from its arguments, and the progress button opens
 * PatentPreviewFragment. Choosing a period in the list calls updateFilter for every period of
 * PatentConfirmPresenter, stores the choice on the presenter and launches refreshAmount. The
 * presenter reports back through showAmount, showLoading and updateFilter. The shared calendars
 * and date format turn a period's day count into the end date shown.
 */
package agent.patentconfirm.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.insets.actionbar.bottom.PatentPreviewFragment
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import app.ui.dialog.setupInsetsListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.RowItemView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class PatentConfirmFragment : BaseFragment(R.layout.fragment_patent_confirm), PatentAddressView {

    /**
     * Built around this fragment; the button handler reads its fragment back to pick the host for
     * the next screen.
     */
    val router: Lazy<PatentConfirmRouter> = lazy(LazyThreadSafetyMode.NONE) {
        PatentConfirmRouterImpl(this)
    }

    /**
     * Fixed start date; every end date is counted from this value.
     */
    val todayCalendar = lazy {
        Calendar.getInstance()
    }

    /**
     * Reused for each selection and reset from todayCalendar before days are added, so additions
     * never pile up.
     */
    val selectedCalendar = lazy {
        Calendar.getInstance()
    }

    val dateFormat = lazy {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }

    /**
     * A missing key with no default fails on first read, because the null value is cast to a
     * non-null type.
     */
    private val email by arg<String>(EXTRA_EMAIL)

    private val workAddress by arg<String>(EXTRA_WORK_ADDRESS)

    private val amount by arg<Amount>(EXTRA_AMOUNT)

    private val districtId by arg<String>(EXTRA_DISTRICT_ID)

    private val activityId by arg<String>(EXTRA_ACTIVITY_ID)

    private val isRefresh by arg<Boolean>(EXTRA_REFRESH_REQUIRED)

    private val patentId by arg<String>(EXTRA_PATENT_ID)

    /**
     * The observer is given the Lazy holder when the fragment is constructed, so the presenter
     * itself is only created on first access to viewModel.
     */
    private val viewModel: PatentConfirmPresenter by lazy(LazyThreadSafetyMode.NONE) {
        get<PatentConfirmPresenter> {
            parametersOf(
                email,
                workAddress,
                districtId,
                activityId
            )
        }
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Only the clicked period is checked: with periods of 30 and 90 days, clicking 90 gives
     * updateFilter(30, false) and then updateFilter(90, true). Periods are skipped while the
     * presenter has no view, but the selection is still stored and refreshed.
     */
    private val filterAdapter = FilterAdapter {
        val presenter = viewModel
        for (period in presenter.periods) {
            val screen = presenter.view ?: continue
            screen.updateFilter(period, period.period == it.period)
        }
        presenter.selectedPeriod = it
        presenter.launch { presenter.refreshAmount() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is shown in the custom title view instead of the toolbar itself
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.agent_patent_get)
        toolbar.setNavigationOnClickListener {
            popFragment()
        }
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title
        toolbar.title = ""

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = filterAdapter

        // The start date is always today, formatted as day.month.four-digit year.
        requireView().findViewById<TextView>(R.id.leftTextView).text =
            dateFormat.value.format(todayCalendar.value.timeInMillis)

        // The argument amount is shown at once; showAmount further down may replace it with the
        // presenter's value.
        requireView().findViewById<TextView>(R.id.amountTextView).text =
            amount.format().decorate()

        // Values come from the presenter, not from the arguments, so a refreshed amount is passed
        // on. The patent id must already be set, which the copy at the end of this method ensures.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            val presenter = viewModel
            val screen = presenter.view
            if (screen != null) {
                val selectedAmount = presenter.amount
                val selectedEmail = presenter.email
                val selectedWorkAddress = presenter.workAddress
                val selectedPatentId = presenter.patentId!!
                val host = ((screen as PatentConfirmFragment).router.value as PatentConfirmRouterImpl).fragment
                val previewFragment = PatentPreviewFragment()
                // The preview reads plain string keys, not this class's private constants.
                previewFragment.withArguments(
                    "EXTRA_PATENT_ID" to selectedPatentId,
                    "EXTRA_AMOUNT" to selectedAmount,
                    "EXTRA_EMAIL" to selectedEmail,
                    "EXTRA_WORK_ADDRESS" to selectedWorkAddress
                )
                host.replaceScreen(previewFragment)
            }
        }

        requireView().findViewById<RowItemView>(R.id.serviceView).setIconTitle(
            getString(R.string.agent_patent_for_veldalin_one),
            R.drawable.ic_gns
        )

        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        // The same container gets a listener that applies the top action bar insets.
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(ActionBarTopInsetsListener(this))

        val presenter = viewModel
        val selectedAmount = amount
        val selectedPatentId = patentId
        // The amount is only re-fetched when the caller asked for it.
        if (isRefresh) {
            presenter.launch { presenter.refreshAmount() }
        }
        // Arguments are copied only into a presenter that has no patent id yet, so values it
        // already holds from an earlier view are kept.
        if (presenter.patentId == null) {
            presenter.amount = selectedAmount
            presenter.patentId = selectedPatentId
        }
        showAmount(presenter.amount)
        // Every renewal period is listed, then the presenter's stored period is marked as checked,
        // which also sets the end date.
        presenter.view?.let {
            (it as PatentConfirmFragment).filterAdapter.submitItems(RenewalPeriod.values().toList())
        }
        presenter.view?.updateFilter(presenter.selectedPeriod, true)
    }

    /**
     * The whole list is redrawn so that the old check mark clears. For a checked 30-day period,
     * the right text shows today plus 30 days.
     */
    override fun updateFilter(item: RenewalPeriod, checked: Boolean) {
        filterAdapter.selectedPeriods[item] = checked
        filterAdapter.notifyDataSetChanged()
        if (checked) {
            selectedCalendar.value.timeInMillis = todayCalendar.value.timeInMillis
            selectedCalendar.value.add(Calendar.DATE, item.period)
            requireView().findViewById<TextView>(R.id.rightTextView).text =
                dateFormat.value.format(selectedCalendar.value.timeInMillis)
        }
    }

    /**
     * Covers the screen while the presenter loads.
     */
    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showAmount(amount: Amount) {
        requireView().findViewById<TextView>(R.id.amountTextView).text =
            amount.format().decorate()
    }

    // Reads a fragment argument, failing when it is missing or of another type
    private inline fun <reified T> arg(key: String, default: T? = null) =
        ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
            val value = thisRef.arguments?.get(key) ?: default
            // A value of the wrong type fails here with the key named, instead of at a later use.
            if (value != null && value !is T) {
                throw ClassCastException("Property for $key has different class type")
            }
            value as T
        }

    companion object {

        /**
         * Packs all seven values into the arguments that the delegates above read back.
         */
        fun newInstance(
            amount: Amount,
            email: String,
            workAddress: String,
            activityId: String,
            districtId: String,
            patentId: String,
            refreshRequired: Boolean
        ): PatentConfirmFragment {
            return PatentConfirmFragment().withArguments(
                EXTRA_AMOUNT to amount,
                EXTRA_EMAIL to email,
                EXTRA_WORK_ADDRESS to workAddress,
                EXTRA_DISTRICT_ID to districtId,
                EXTRA_ACTIVITY_ID to activityId,
                EXTRA_REFRESH_REQUIRED to refreshRequired,
                EXTRA_PATENT_ID to patentId,
            )
        }

        /**
         * Argument keys shared by newInstance and the arg delegates.
         */
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_WORK_ADDRESS = "EXTRA_WORK_ADDRESS"
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_DISTRICT_ID = "EXTRA_DISTRICT_ID"
        private const val EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID"
        private const val EXTRA_REFRESH_REQUIRED = "EXTRA_REFRESH_REQUIRED"
        private const val EXTRA_PATENT_ID = "EXTRA_PATENT_ID"
    }
}
