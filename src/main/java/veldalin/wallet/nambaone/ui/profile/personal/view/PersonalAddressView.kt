/*
 * Inflates the personal-address widget layout into this ConstraintLayout and lets callers set the
 * header title of the expandable container inside it.
 */
package veldalin.wallet.nambaone.ui.profile.personal.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

class PersonalAddressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.widget_personal_address, this)
    }

    /**
     * Looks the container up on each call; it already exists because init inflated the layout.
     */
    fun setTitle(title: String) {
        findViewById<VeldalinExpandView>(R.id.expandableContainer).setHeaderTitle(title)
    }
}
