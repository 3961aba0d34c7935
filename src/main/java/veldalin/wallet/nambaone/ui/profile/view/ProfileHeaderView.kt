/*
 * Profile header that inflates its layout and attaches click handlers, each given this view, to
 * the avatar image and the name text; callers assign the two listener properties.
 */
package veldalin.wallet.nambaone.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.faq.AvatarClickHandler
import app.profile.faq.NameClickHandler
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class ProfileHeaderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    var onAvatarClickListener: (() -> Unit)? = null
    var onNameClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_profile_header, this)

        // setClickListener here is the extension imported from the analytics package, not the
        // platform setter.
        findViewById<ImageWithPlaceholderView>(R.id.avatarImageView).setClickListener(AvatarClickHandler(this))
        findViewById<TextView>(R.id.nameTextView).setClickListener(NameClickHandler(this))
    }
}
