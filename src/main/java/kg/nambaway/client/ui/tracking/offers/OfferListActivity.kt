/*
 * Shows the drivers' offers for one order and lets the user accept or reject them. The presenter
 * is built from the order extras in the intent. While the screen is started, a main-looper handler
 * asks the presenter for responses every 3 seconds. New offers are then added to
 * DriverOfferAdapter, which reports its current list back into offerList. Accepting or rejecting
 * an offer goes to the presenter, which can start a separate 1-second poll for the result and
 * finally call startTracking. The screen finishes whenever the offer list becomes empty.
 */
package kg.nambaway.client.ui.tracking.offers

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerOffer
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.OfferWorkerListResultToWorkerOfferMapper
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.offers.list.DriverOfferAdapter
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.ui.UiUtils
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class OfferListActivity : MvpLocalizedCompatActivity(), OfferListView {

    /**
     * Besides building the presenter, this block fills id, type, number and offeredPrice, so those
     * lateinit fields are readable only after it has run. A missing extras bundle throws, and a
     * missing key becomes the text "null".
     */
    private val presenter by moxyPresenter {
        id = "${intent.extras!!.getString("id")}"
        type = "${intent.extras!!.getString("type")}"
        number = "${intent.extras!!.getString("number")}"
        offeredPrice = "${intent.extras!!.getString("offered_price")}"
        OfferListPresenter(
            get<Context>(),
            get<ProfileRepository>(),
            get<OrderRepository>(),
            get<OfferWorkerListResultToWorkerOfferMapper>(),
            "${intent.extras!!.getString("id")}"
        )
    }

    private lateinit var offerAdapter: DriverOfferAdapter
    /**
     * Mirror of the adapter's contents, updated through onUpdatedList. showOfferList uses it to
     * skip duplicates, and the item decoration uses it to find the last row.
     */
    private var offerList = listOf<WorkerOffer>()
    /**
     * Each handler is stored with its runnable so that the pending callback can later be removed
     * from that handler.
     */
    private var handlerResponsesChecking: Handler? = null
    private var runnableResponsesChecking: Runnable? = null
    private var handlerResultChecking: Handler? = null
    private var runnableResultChecking: Runnable? = null

    lateinit var type: String
    lateinit var id: String
    lateinit var number: String
    lateinit var offeredPrice: String

    lateinit var profile: Profile
    lateinit var title: String

    // Опрашивает список откликов водителей каждые 3 секунды
    override fun enableResponseChecking(enable: Boolean) {
        if (enable) {
            // Removing the previous callback first keeps repeated enable calls from running two
            // polling loops at once.
            runnableResponsesChecking?.let { handlerResponsesChecking?.removeCallbacks(it) }
            val checkingRunnable = runnable {
                presenter.getDriverResponsesList()
                handlerResponsesChecking?.postDelayed(it, 3000)
            }
            val handler = Handler(Looper.getMainLooper())
            handler.post(checkingRunnable)
            handlerResponsesChecking = handler
            runnableResponsesChecking = checkingRunnable
        } else {
            // Only removes pending callbacks; a request already sent to the presenter is not
            // cancelled.
            runnableResponsesChecking?.let { handlerResponsesChecking?.removeCallbacks(it) }
        }
    }

    override fun initVars(profile: Profile) {
        // The adapter receives the profile as well, so that its rows can use it.
        offerAdapter.profile = profile
        this.profile = profile
    }

    override fun onBackPressed() {
        val extras = intent.extras
        // Back is ignored unless the launching intent set arg_allow_back_action to true. The same
        // flag decides whether the toolbar shows the up arrow.
        if (extras != null && extras.getBoolean("arg_allow_back_action", false)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_offer_list)
        setSupportActionBar(findViewById(R.id.toolbar))

        intent.extras?.let {
            supportActionBar?.setDisplayHomeAsUpEnabled(it.getBoolean("arg_allow_back_action", false))
        }

        supportActionBar?.title = getString(R.string.taxi_suggestions)

        offerAdapter = DriverOfferAdapter(this, offerList, object : DriverOfferAdapter.OfferListener {

            override fun onOfferAccepted(offer: WorkerOffer) {
                presenter.onUpdateOfferResponse("accept", offer.workerResponseUuid)
            }

            // Removes the offer only from the list; unlike rejection, nothing is sent to the
            // presenter.
            override fun onOfferEnd(offer: WorkerOffer) {
                offerAdapter.removeItem(offer)
            }

            override fun onOfferRejected(offer: WorkerOffer) {
                presenter.onUpdateOfferResponse("reject", offer.workerResponseUuid)
                offerAdapter.removeItem(offer)
            }

            override fun onUpdatedList(list: List<WorkerOffer>) {
                offerList = list

                // Once the user has removed every offer, the screen closes.
                if (list.isEmpty()) {
                    finish()
                }
            }

        })

        findViewById<RecyclerView>(R.id.rv_drivers).apply {
            adapter = offerAdapter
        }

        findViewById<RecyclerView>(R.id.rv_drivers).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the last row gets the medium bottom gap. With three offers, position 2 gets
                // space_medium_m and positions 0 and 1 get space_small_m.
                val itemBottom = if (parent.getChildAdapterPosition(view) == offerList.size - 1) {
                    R.dimen.space_medium_m
                } else {
                    R.dimen.space_small_m
                }
                outRect.bottom = resources.getDimensionPixelSize(itemBottom)
            }
        })

        // The list stays hidden behind the loading dialog until the presenter reports another
        // state.
        showScreenState(ScreenState.Loading)
    }

    override fun onStart() {
        super.onStart()

        // The stored "exit" flag closes the screen as soon as it becomes visible. Polling is still
        // enabled below, and onStop turns it off again.
        if (preferencesHelper.getText("exit") == "1") {
            finish()
        }

        // Paired with onStop, so response polling runs only while the activity is started.
        enableResponseChecking(true)
    }

    // Опрашивает результат ответа на предложение каждую секунду
    override fun onStartResultChecking(processing: Boolean, requestId: String) {
        // Uses the same replace-then-post pattern as response polling, but with a 1000 ms delay
        // and the given request id.
        if (processing) {
            runnableResultChecking?.let { handlerResultChecking?.removeCallbacks(it) }
            val checkingRunnable = runnable {
                presenter.onUpdateOfferResponseResult(requestId)
                handlerResultChecking?.postDelayed(this, 1000)
            }
            val handler = Handler(Looper.getMainLooper())
            handler.post(checkingRunnable)
            handlerResultChecking = handler
            runnableResultChecking = checkingRunnable
        } else {
            // This poll is not tied to onStop. It keeps running while the screen is in the
            // background and stops only here or in onDestroy.
            runnableResultChecking?.let { handlerResultChecking?.removeCallbacks(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        enableResponseChecking(false)
    }

    override fun onDestroy() {
        runnableResultChecking?.let { handlerResultChecking?.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun showOfferList(list: List<WorkerOffer>) {
        // finish() does not return early; with an empty list the loop below simply does nothing.
        if (list.isEmpty()) {
            finish()
        }

        // Offers are matched by equality against offerList, and only new ones are added. Offers
        // missing from the new list are not removed here.
        for (listItem in list) {
            if (!offerList.contains(listItem)) {
                offerAdapter.addItem(listItem)
            }
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        // Loading shows the fullscreen dialog and hides the list. Warning hides the dialog, shows
        // the message in a snackbar and shows the list, and any other state only hides the dialog
        // and shows the list.
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.changeFullscreenDialogState(findViewById<View>(R.id.fullscreen_dialog), "LOADING", null, null)
                findViewById<RecyclerView>(R.id.rv_drivers).visibility = View.GONE
            }
            is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(findViewById<View>(R.id.fullscreen_dialog), "HIDDEN", null, null)
                UiUtils.showSnackBar(screenState.info, this)
                findViewById<RecyclerView>(R.id.rv_drivers).visibility = View.VISIBLE
            }
            else -> {
                UiUtils.changeFullscreenDialogState(findViewById<View>(R.id.fullscreen_dialog), "HIDDEN", null, null)
                findViewById<RecyclerView>(R.id.rv_drivers).visibility = View.VISIBLE
            }
        }
    }

    override fun startTracking(orderId: String) {
        // CLEAR_TOP with NEW_TASK brings the tracking screen up without keeping earlier copies
        // above it. The order type is always sent as "TAXI", and back navigation is allowed there.
        val intent = Intent(this, TrackingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("id", orderId)
            .putExtra("number", number)
            .putExtra("type", "TAXI")
            .putExtra("arg_allow_back_action", true)
            .putExtra("arg_is_back_to_main", true)

        // Finishing before starting the next screen keeps this offer list off the back stack.
        finish()
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

}
