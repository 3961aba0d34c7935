/*
 * Keeps the remaining-time label of the temporary-block screen up to date once per second. When
 * the countdown ends, it closes the screen. It reaches the fragment only through the view held by
 * TemporaryBlockViewModel, and uses that model's finished flag so the screen is closed at most
 * once.
 */
package app.auth.blocked

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import app.analytics.popFragment
import veldalin.wallet.nambaone.R

internal class BlockCountdownTimer(
    private val viewModel: TemporaryBlockViewModel,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * getAndSet returns the old value, so only the first call to see false pops the fragment. If
     * no view is attached, the flag is still set and nothing is popped.
     */
    override fun onFinish() {
        if (!viewModel.finished.getAndSet(true)) {
            (viewModel.view as TemporaryBlockFragment?)?.popFragment()
        }
    }

    /**
     * For example, 125400 ms left gives 125 s, which is 2 min 5 s and shows as "02:05". Minutes
     * are not capped at 59, so 6000 s shows as "100:00".
     */
    override fun onTick(millisUntilFinished: Long) {
        val secondsUntilFinished = millisUntilFinished / 1000
        val minutes = secondsUntilFinished / 60
        val seconds = secondsUntilFinished % 60

        (viewModel.view as TemporaryBlockFragment?)?.run {
            // The same "%02d:%02d" text is inserted into the template and then searched for, so
            // the bold span covers exactly the time digits.
            String.format("%02d:%02d", minutes, seconds).let {
                getString(R.string.auth_block_remain_time, it)
            }.run {
                val spannable = SpannableStringBuilder(this)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    this.indexOf(String.format("%02d:%02d", minutes, seconds)),
                    this.indexOf(String.format("%02d:%02d", minutes, seconds))
                        .plus(String.format("%02d:%02d", minutes, seconds).length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.remainTimeTextView)
                    .text = spannable
            }
        }
    }
}
