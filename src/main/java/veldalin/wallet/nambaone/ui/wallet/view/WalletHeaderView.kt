/*
 * Implements a collapsible wallet app bar that shows either the balance title or a create-wallet
 * prompt, and moves its buttons row as the header scrolls. Scroll state lives in ExpandParams: the
 * first layout turns the header height, the buttons' top and the title size into a scroll range,
 * and consumeOffset moves currentScroll inside it. Each change goes through updateHeaderLayout,
 * which sets the buttons' top margin and blends the background colour by progress, while
 * animateHeaderOffset snaps the scroll to either end. The class answers the ExpandLayoutMetrics
 * and OffsetProvider queries from its child views and forwards loading and wallet data to
 * TitleView.
 */
package veldalin.wallet.nambaone.ui.wallet.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.analytics.findActivity
import app.analytics.setClickListener
import app.analytics.setLightStatusBar
import app.ui.dialog.setClickableSpans
import app.ui.tabs.ExpandLayoutMetrics
import app.ui.tabs.ExpandParams
import app.ui.tabs.OffsetProvider
import app.ui.util.getThemeColor
import app.wallet.card.AppBarOffsetListener
import app.wallet.card.BalanceInfoClickHandler
import app.wallet.card.CreateWalletClickHandler
import app.wallet.card.CreateWalletLayoutListener
import app.wallet.card.HeaderAnimationListener
import app.wallet.card.IdentifySpan
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.widget_wallet_header_view.view.*
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import veldalin.wallet.nambaone.R

class WalletHeaderView
@JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppBarLayout(context, attrs, 0), ExpandLayoutMetrics, OffsetProvider {

    var onCreateWalletClickListener: (() -> Unit)? = null
    var onIdentifyClickListener: (() -> Unit)? = null
    var onBalanceInfoClickListener: (() -> Unit)? = null

    // Set once the header constraint set has been cloned and re-anchored in onLayout;
    // updateHeaderLayout applies that set, so it expects this step first.
    private var initialized = false
    // Holds measured sizes and the current scroll, filled once in onLayout.
    internal val headerState = ExpandParams()
    // One animator reused by every animateHeaderOffset call.
    internal val offsetAnimator = ValueAnimator()

    private val headerConstraintSet = ConstraintSet()
    // Colour endpoints for updateHeaderLayout, read from the theme once at construction.
    private val alertBackgroundColor = getThemeColor(R.attr.colorAlertBackground)
    private val onPrimaryColor = getThemeColor(R.attr.colorOnPrimary)

    init {
        inflate(context, R.layout.widget_wallet_header_view, this)

        // Clips the create-wallet content to its outline, so children follow its background shape.
        createWalletLayout.clipToOutline = true
        createWalletLayout.setClickListener(CreateWalletClickHandler(this))

        titleView.onBalanceClickListener = BalanceInfoClickHandler(this)

        // identify description
        val label = context.getString(R.string.wallet_create_message)
        // The link text's index and length inside the label give the clickable range: start 10 and
        // length 14 span characters 10 to 24.
        val link = context.getString(R.string.wallet_create_message_identification)
        val start = label.indexOf(link)
        val span = IdentifySpan(this)
        identificationLabelTextView.setClickableSpans(
            label,
            -1,
            (start to start + link.length) to span
        )
    }


    // No extra button height, so scrollRange equals the buttons' travel distance.
    override fun getButtonHeightDelta(): Int {
        return 0
    }

    // Current visible height: with initialHeight 500 and scrollRange 120, a scroll of 120 gives
    // 500 and a scroll of 0 gives 380.
    override fun getOffset(): Int {
        return (headerState.initialHeight - headerState.scrollRange + headerState.currentScroll)
    }

    // Applies a scroll delta to currentScroll within 0..scrollRange and returns the part applied.
    // With scrollRange 120 and scroll 100, dy 30 moves to 70 and returns 30; dy -50 clamps to 120
    // and returns -20; an unchanged scroll returns 0 and skips the layout update.
    fun consumeOffset(dy: Int): Int {
        var unconsumed = dy

        with(headerState) {
            val oldScroll = currentScroll
            val newScroll = (currentScroll - dy).coerceIn(0, scrollRange)
            if (oldScroll != newScroll) {
                currentScroll = newScroll
                updateButtonsPosition()
                unconsumed = oldScroll - newScroll
            } else {
                unconsumed = 0
            }
        }

        if (unconsumed == 0) return 0

        updateHeaderLayout()

        // A snap already under way is restarted from the new scroll position, with its target
        // chosen again.
        if (offsetAnimator.isStarted) {
            animateHeaderOffset()
        }

        return unconsumed
    }

    fun updateHeaderLayout() {
        // Moves the buttons by changing only their top margin on the set cloned in onLayout.
        headerConstraintSet.setMargin(R.id.buttonsView, ConstraintSet.TOP, headerState.buttonsTopY)
        headerConstraintSet.applyTo(headerContent)

        val alphaFrom = Color.alpha(alertBackgroundColor)
        val redFrom = Color.red(alertBackgroundColor)
        val greenFrom = Color.green(alertBackgroundColor)
        val blueFrom = Color.blue(alertBackgroundColor)

        val alphaTo = Color.alpha(onPrimaryColor)
        val redTo = Color.red(onPrimaryColor)
        val greenTo = Color.green(onPrimaryColor)
        val blueTo = Color.blue(onPrimaryColor)

        with(headerState) {
            // Channels blend linearly by progress: red 200 toward 0 at progress 0.5 gives 100;
            // equal colours skip the blend.
            val backgroundColor = if (alertBackgroundColor != onPrimaryColor) {
                Color.argb(
                    (alphaFrom + progress * (alphaTo - alphaFrom)).toInt(),
                    (redFrom + progress * (redTo - redFrom)).toInt(),
                    (greenFrom + progress * (greenTo - greenFrom)).toInt(),
                    (blueFrom + progress * (blueTo - blueFrom)).toInt()
                )

            } else {
                alertBackgroundColor
            }
            setBackgroundColor(backgroundColor)
        }
    }

    fun animateHeaderOffset() {

        with(headerState) {
            // Snaps to scrollRange past halfway progress, otherwise to 0.
            val offset = if (progress > 0.5f) scrollRange else 0
            // Listeners are dropped on every call, also after an animation that ended on its own,
            // so that only one HeaderAnimationListener stays attached across repeated calls.
            if (offsetAnimator.isStarted || offsetAnimator.isRunning) {
                offsetAnimator.cancel()
            }
            offsetAnimator.removeAllUpdateListeners()

            // Nothing starts when already at the target; otherwise currentScroll animates to it
            // over 200 ms after a 50 ms delay.
            if (currentScroll != offset) {
                offsetAnimator.interpolator = android.view.animation.DecelerateInterpolator()
                offsetAnimator.addUpdateListener(HeaderAnimationListener(this@WalletHeaderView))
                offsetAnimator.duration = 200
                offsetAnimator.setIntValues(currentScroll, offset)
                offsetAnimator.startDelay = 50
                offsetAnimator.start()
            }
        }
    }

    // Removes the same listener instance added in onAttachedToWindow.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        with(headerState) {
            // Measured once: buttons top 400, title bottom 320 and title delta 40 give a travel of
            // 120, which becomes scrollRange, and currentScroll starts at that end.
            if (!isReserved) {
                isReserved = true
                initialHeight = getViewHeight()

                buttonsInitialTopY = getButtonTop()
                buttonsTravelDistanceY =
                    (getButtonTop() - getTitleBottom()).coerceAtLeast(0) +
                            getTitleHeightDelta()

                scrollRange = buttonsTravelDistanceY + getButtonHeightDelta()
                currentScroll = scrollRange
                maxElevation = 8f

                updateButtonsPosition()
            }
        }

        // Re-anchors the buttons to the parent top with their measured top as margin, so scrolling
        // can move them by margin alone.
        if (!initialized) {
            initialized = true

            headerConstraintSet.clone(headerContent)

            headerConstraintSet.clear(R.id.buttonsView, ConstraintSet.TOP)
            headerConstraintSet.connect(
                R.id.buttonsView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                headerState.buttonsInitialTopY
            )

            updateHeaderLayout()
        }

    }

    // Before a completed layout the call is handed to a layout-change listener with the flag and
    // nothing else runs. Loading only hides the create-wallet views; ending it does not show them
    // again.
    fun setLoading(isLoading: Boolean) {
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(CreateWalletLayoutListener(this@WalletHeaderView, isLoading))
            return
        }

        if (createWalletContainer.isVisible && isLoading) {
            createWalletContainer.isVisible = false
        }

        if (createWalletHintLayout.isVisible && isLoading) {
            createWalletHintLayout.isVisible = false
        }

        titleView.setLoading(isLoading)
    }

    override fun getButtonTop(): Int {
        return buttonsView.top
    }

    override fun getTitleBottom(): Int {
        return titleView.bottom
    }

    override fun getTitleHeightDelta(): Int {
        return titleView.getHeightDelta()
    }

    override fun getViewHeight(): Int {
        return height
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnOffsetChangedListener(offsetChangedListener)
    }

    // Created during construction, so the listener exists before the view can attach.
    private val offsetChangedListener = AppBarOffsetListener(this)

    // Switches to the wallet state: light status bar on the host activity, title shown with the
    // balance, and both create-wallet views hidden.
    fun setWallet(wallet: Wallet) {
        findActivity().setLightStatusBar()

        titleView.setWallet(wallet)
        titleView.isVisible = true
        createWalletContainer.isVisible = false
        createWalletHintLayout.isVisible = false

    }

    companion object {
        private const val initialOffset = 0
    }
}
