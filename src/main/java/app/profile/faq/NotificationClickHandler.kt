package app.profile.faq

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.profile.view.SettingView

class NotificationClickHandler(private val view: SettingView) : (View) -> Unit {
    /**
     * notifySwitch must exist under this SettingView; a checked switch sends false to the
     * listener.
     */
    override fun invoke(v: View) {
        // The switch state is read only when a listener is set; the new value is the inverted current state
        view.onNotificationClickListener?.invoke(!view.findViewById<SwitchCompat>(R.id.notifySwitch).isChecked)
    }
}
