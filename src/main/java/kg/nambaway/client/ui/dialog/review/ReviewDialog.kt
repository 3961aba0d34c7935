/*
 * Shows a bottom sheet where the user rates an order and may add a comment, then hands the review
 * to the presenter. The rating bar keeps grade current, and the done button either calls
 * presenter.sendReview or shows a snackbar naming what is missing. The presenter answers through
 * showScreenState, which reports to listener and closes the sheet. setupDialog must run before any
 * showScreenState call, because that method writes into root.
 */
package kg.nambaway.client.ui.dialog.review

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ui.UiUtils
import kotlinx.android.synthetic.main.dialog_review_order.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import kotlin.math.roundToInt

/**
 * The framework recreates fragments through this no-argument constructor. Only the secondary
 * constructor fills orderId, grade and listener; without them setupDialog closes the sheet.
 */
class ReviewDialog constructor() : MvpBottomSheetDialogFragment(), ReviewView {

    /**
     * Koin supplies the instance, and moxyPresenter ties it to this fragment's Moxy delegate.
     */
    val presenter: ReviewPresenter by moxyPresenter { get<ReviewPresenter>() }
    lateinit var profile: Profile

    lateinit var root: View

    lateinit var orderId: String
    /**
     * Starts as the constructor's value, follows the rating bar, and is rounded on send, so 3.5
     * goes out as 4.
     */
    var grade: Float = 0f

    constructor(orderId: String, grade: Float, listener: OnOrderRatedListener) : this() {
        this.orderId = orderId; this.grade = grade; this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's order and listener; nothing to send or report.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        root = View.inflate(context, R.layout.dialog_review_order, null)
        dialog.setContentView(root)

        // root's parent is the sheet container; making it transparent leaves only the layout's own
        // background visible.
        val parent = root.parent as View

        parent.setBackgroundColor( resources.getColor(android.R.color.transparent, requireActivity().theme))


        root.rb_review.rating = grade
        // Close the dialog when the back key is released
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        dismiss()
                        true
                    }
                    else -> false
                }
            } else
                false
        }

        root.rb_review.setOnRatingBarChangeListener { _, rating, _ ->
            grade = rating
        }

        // Example: rating 3 with a blank comment fails checkReview and, being above zero, falls
        // through to the add-comment snackbar; rating 0 gets the rate snackbar; rating 4 with no
        // comment is sent.
        root.cv_done.setOnClickListener {
            val rating = grade
            val comment = root.ed_comment.text.toString()
            val condition = checkReview(rating, comment.trim())
            when {
                condition -> {
                    presenter.sendReview(orderId, grade.roundToInt(), root.ed_comment.text.toString().trim())
                }
                // Ratings at or below 1e-9 count as no rating.
                rating <= 1e-9 -> UiUtils.showSnackBar(
                    getString(R.string.taxi_error_rate_order_to_review), requireActivity()
                )
                root.ed_comment.text.toString().trim().isEmpty() -> UiUtils.showSnackBar(
                    getString(R.string.taxi_error_add_comment_to_review), requireActivity()
                )
            }
        }


    }

    // A rating is required; ratings below 4 also need a comment
    private fun checkReview(rating: Float, reviewText: String): Boolean {
        // A fractional rating such as 3.5 still counts as below 4 here, even though it is sent as
        // 4.
        return when {
            rating > 1e-9 && rating < 4 && reviewText.isEmpty() -> false
            rating > 1e-9 -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                root.loading_dialog.visibility = View.VISIBLE
                root.btn_done.visibility = View.GONE
            }
            else -> {
                root.loading_dialog.visibility = View.GONE
                root.btn_done.visibility = View.VISIBLE
                // Any non-loading state reports success only when its action equals 1, then closes
                // the sheet.
                listener.onOrderRated(screenState.action == 1)
                dismiss()
            }
        }
    }

    interface OnOrderRatedListener {
        fun onOrderRated(success: Boolean)
    }

    /**
     * Set only by the secondary constructor; setupDialog checks whether it is set to tell a
     * caller-built dialog from a recreated one.
     */
    lateinit var listener: OnOrderRatedListener

}
