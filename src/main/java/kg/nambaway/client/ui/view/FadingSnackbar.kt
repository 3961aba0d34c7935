/*
 * Shows a short message bar that fades this frame in, keeps it on screen for a fixed time, then
 * fades it out and hides it. show sets the text and the optional button in the inflated layout,
 * starts the fade-in, and schedules dismiss followed by the caller's listener. dismiss runs the
 * fade-out only when the bar is fully shown.
 */
package kg.nambaway.client.ui.view

import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import kg.nambaway.client.R

/**
 * Alternative implementation of a Snackbar that fades in and out and does not
 * require a [androidx.coordinatorlayout.widget.CoordinatorLayout] parent.
 *
 * The snackbar may be displayed using [show]
 * and [dismiss] can be used to dismiss.
 */
class FadingSnackbar(
    activity: Activity,
    attrs: AttributeSet,
) : FrameLayout(activity, attrs) {

    private val message: TextView
    private val action: Button

    companion object {
        private const val SHORT_DURATION = 1500L
        private const val LONG_DURATION = 2750L
        private const val ENTER_DURATION = 300L
        private const val EXIT_DURATION = 200L
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_fading_snackbar, this, true)
        // The layout is inflated with attachToRoot set to true, so the returned view is this frame
        // and the lookups search its new children.
        message = view.findViewById(R.id.snackbar_text)
        action = view.findViewById(R.id.snackbar_action)
    }

    fun dismiss() {
        // Only a fully opaque, visible bar fades out. A call during the fade-in (alpha below 1) or
        // after the bar is hidden does nothing.
        if (visibility == VISIBLE && alpha == 1f) {
            animate()
                .alpha(0f)
                .withEndAction {
                    visibility = GONE
                }
                .setDuration(EXIT_DURATION)
        }
    }

    fun show(
        @StringRes textRes: Int = 0,
        text: CharSequence? = null,
        @StringRes actionTextRes: Int? = null,
        longDuration: Boolean = true,
        actionClick: () -> Unit = { dismiss() },
        dismissListener: () -> Unit = {}
    ) {
        // A non-null text overrides textRes.
        message.text = text ?: context.getString(textRes)
        if (actionTextRes != null) {
            action.visibility = VISIBLE
            action.text = action.context.getString(actionTextRes)
            action.setOnClickListener {
                actionClick()
            }
        } else {
            action.visibility = GONE
        }
        // Alpha is reset before the bar is made visible, so it always fades in from transparent
        // rather than appearing at its previous opacity.
        alpha = 0f
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(ENTER_DURATION)
        // The hold time includes the fade-in. For a long bar, dismiss is called 2750 + 300 = 3050
        // ms after show.
        val displayTime =
            (if (longDuration) LONG_DURATION else SHORT_DURATION) + ENTER_DURATION
        postDelayed({
            dismiss()
            // The listener runs after the delay whether or not dismiss actually started a
            // fade-out.
            dismissListener()
        }, displayTime)
    }
}
