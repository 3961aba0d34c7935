/*
 * Shows the wallet balance as a title row with an amount, a visibility toggle, a blur overlay and
 * a loading skeleton, and measures geometry that the header uses to animate it. On its first
 * layout it measures the amount and the caption above it into a BalanceAnimationState, then
 * rewrites its own constraints once so the amount, toggle and blur share fixed anchors. That state
 * is saved and restored through a Bundle, and a restored state keeps the measurement from being
 * redone. applyBalanceVisibility and setLoading drive the same views, and setLoading hands back to
 * applyBalanceVisibility when loading ends.
 */
package veldalin.wallet.nambaone.ui.wallet.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics.setClickListener
import app.wallet.card.BalanceAnimationState
import app.wallet.card.BalanceClickHandler
import app.wallet.card.TitleLoadingObserver
import kotlinx.android.synthetic.main.widget_main_header_title.view.*
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import veldalin.wallet.nambaone.R

class TitleView
@JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onBalanceClickListener: (() -> Unit)? = null

    // Remembered so applyBalanceVisibility keeps the blur hidden while the skeleton is shown.
    private var loading = false
    // Guards onLayout so the constraint rewrite runs on the first layout pass only; later passes
    // return right after super.onLayout.
    private var layoutDone = false

    private val titleState = BalanceAnimationState()

    private val constraintSet = ConstraintSet()

    init {
        inflate(context, R.layout.widget_main_header_title, this)
        // The click flips the delegated isBalanceVisible from inside the class, as its setter is
        // private.
        balanceToggleImageView.setOnClickListener {
            isBalanceVisible = !isBalanceVisible
        }
        balanceAmountTextView.setClickListener(BalanceClickHandler(this))
        topTextView.setText(R.string.balance)
    }

    // Returns the state's reservedInt; the wallet header adds it into the distance its buttons
    // travel.
    fun getHeightDelta(): Int {
        return titleState.reservedInt
    }

    /**
     *  reserve animation and layout params
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (layoutDone) {
            return
        }
        layoutDone = true

        // Snapshot of the constraints as inflated and laid out, edited below and applied back
        // once.
        constraintSet.clone(this)

        with(titleState) {
            // Skipped when a restored state has already filled the values, so saved geometry wins
            // over a fresh measurement.
            if (!reservedFlag) {
                reservedFlag = true

                initialWidth = balanceAmountTextView.measuredWidth
                initialX = balanceAmountTextView.left
                initialY = balanceAmountTextView.top
                // initialHeight takes the amount's bottom edge, not its height.
                initialHeight = balanceAmountTextView.bottom

                // Ratio of caption to amount text size; 28px over 56px gives 0.5.
                fontDownScaleRatio = topTextView.textSize / balanceAmountTextView.textSize

                // Horizontal shift in px toward the caption, minus half the width the amount would
                // lose when scaled: width 200 at ratio 0.5 removes (200 - 100) / 2 = 50.
                travelDistanceX =
                    topTextView.left + topTextView.right + (topTextView.paddingStart + topTextView.paddingEnd) / 2 - balanceAmountTextView.paddingStart - ((initialWidth - initialWidth * fontDownScaleRatio) / 2).toInt()
                // Vertical distance from the amount's centre to titleCenterY, which in this class
                // is only set from a restored state.
                travelDistanceY =
                    (balanceAmountTextView.top + balanceAmountTextView.height / 2f).toInt() - titleCenterY
            }
        }

        // The amount's inflated top anchor is replaced: it now sits below the caption and keeps
        // its measured left as a start margin.
        constraintSet.clear(R.id.balanceAmountTextView, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.balanceAmountTextView,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            titleState.initialX
        )
        constraintSet.connect(
            R.id.balanceAmountTextView,
            ConstraintSet.TOP,
            R.id.topTextView,
            ConstraintSet.BOTTOM
        )
        // Toggle and blur are aligned top and bottom to the amount, and the blur spans from the
        // parent start to the toggle, covering the amount's row.
        constraintSet.connect(
            R.id.balanceToggleImageView,
            ConstraintSet.TOP,
            R.id.balanceAmountTextView,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.balanceToggleImageView,
            ConstraintSet.BOTTOM,
            R.id.balanceAmountTextView,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            R.id.blurImageView,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.blurImageView,
            ConstraintSet.END,
            R.id.balanceToggleImageView,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.blurImageView,
            ConstraintSet.TOP,
            R.id.balanceAmountTextView,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.blurImageView,
            ConstraintSet.BOTTOM,
            R.id.balanceAmountTextView,
            ConstraintSet.BOTTOM
        )

        constraintSet.applyTo(this)
    }

    // Other state types go straight to the superclass; a Bundle is unpacked with the keys
    // onSaveInstanceState writes.
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.getParcelable("PARENT_STATE"))
        // Without a saved BalanceAnimationState only the parent state is restored.
        val s = state.getParcelable("STATE") as BalanceAnimationState? ?: return
        with(titleState) {
            // Values are copied only into a state not yet filled, whether by an earlier onLayout
            // or restore.
            if (!reservedFlag) {
                reservedFlag = true
                initialX = s.initialX
                initialY = s.initialY
                initialWidth = s.initialWidth
                travelDistanceX = s.travelDistanceX
                travelDistanceY = s.travelDistanceY
                fontDownScaleRatio = s.fontDownScaleRatio
                isBlurred = s.isBlurred
                titleCenterY = s.titleCenterY
                reservedInt = s.reservedInt
                initialHeight = s.initialHeight
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The state is stored whole, which needs BalanceAnimationState to be Parcelable.
        return bundleOf("PARENT_STATE" to superState, "STATE" to titleState)
    }

    // INVISIBLE rather than GONE keeps the amount's space, so the toggle and blur anchored to it
    // stay put. The blur shows only when hidden and not loading: visible false with loading false
    // gives VISIBLE, any other pair gives GONE.
    fun applyBalanceVisibility(visible: Boolean) {
        balanceAmountTextView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        blurImageView.visibility = if (visible || loading) View.GONE else View.VISIBLE
        balanceToggleImageView.isSelected = visible
        titleState.isBlurred = visible
    }

    // Written only inside this view, by the toggle click; reads and writes go through
    // TitleLoadingObserver, built with this view.
    var isBalanceVisible: Boolean by TitleLoadingObserver(true, true, this)
        private set

    // While loading, the skeleton replaces the amount, which stays INVISIBLE to hold its space,
    // and the toggle is removed; when loading ends, the current visibility is reapplied.
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        balanceSkeletonView.isVisible = isLoading
        balanceAmountTextView.isInvisible = isLoading
        balanceToggleImageView.isVisible = !isLoading
        if (isLoading) {
            blurImageView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        } else {
            applyBalanceVisibility(isBalanceVisible)
        }
    }

    // Visibility is reapplied before the amount text is set from the formatted, styled wallet
    // balance.
    fun setWallet(wallet: Wallet) {
        applyBalanceVisibility(isBalanceVisible)
        balanceAmountTextView.text = wallet.balance.format().decorate().boldUnits()
    }
}
