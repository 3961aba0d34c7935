/*
 * Settings block that inflates its layout and wires the region, security, notification and
 * language rows to handler objects built with this view. Callers supply behaviour by assigning the
 * four listener properties; only the notification listener takes an argument, the checked state.
 */
package veldalin.wallet.nambaone.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.faq.LanguageClickHandler
import app.profile.faq.NotificationClickHandler
import app.profile.faq.RegionClickHandler
import app.profile.faq.SecurityClickHandler
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

class SettingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onRegionClickListener: (() -> Unit)? = null
    var onSecurityClickListener: (() -> Unit)? = null
    var onNotificationClickListener: ((isChecked: Boolean) -> Unit)? = null
    var onChooseLanguageClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_setting, this)

        findViewById<TextView>(R.id.regionTextView).setClickListener(RegionClickHandler(this))
        findViewById<TextView>(R.id.securityTextView).setClickListener(SecurityClickHandler(this))
        // The whole notification row, not the switch, takes the click.
        findViewById<LinearLayout>(R.id.notificationFrame).setClickListener(NotificationClickHandler(this))
        findViewById<TextView>(R.id.languageTextView).setClickListener(LanguageClickHandler(this))

        // A non-clickable switch does not consume taps, so touches on it reach the row's handler
        // instead of toggling the switch directly.
        findViewById<SwitchCompat>(R.id.notifySwitch).isClickable = false
    }
}
