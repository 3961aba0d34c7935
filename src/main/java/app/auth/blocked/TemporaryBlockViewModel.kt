/*
 * Holds the block start and end given by the fragment, the running countdown, and a one-shot
 * finished flag that BlockCountdownTimer checks before closing the screen.
 */
package app.auth.blocked

import android.os.CountDownTimer
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.ZonedDateTime

internal class TemporaryBlockViewModel(
    val blockedAt: ZonedDateTime,
    val blockedUntil: ZonedDateTime,
) : BaseViewModel<TemporaryBlockView>(), ViewPresenter<TemporaryBlockView> {

    var timer: CountDownTimer? = null
    var finished: AtomicBoolean = AtomicBoolean(false)
}
