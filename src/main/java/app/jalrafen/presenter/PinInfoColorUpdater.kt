/*
 * Sets the PIN info text to a message, coloured with the theme's icon-on-primary colour.
 */
package app.jalrafen.presenter

import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

internal class PinInfoColorUpdater(
    private val fragment: PaymentPinFragment,
    @StringRes private val messageRes: Int,
) : () -> Unit {
    override fun invoke() {
        // The colour is set first so the new text never appears in its previous colour.
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(messageRes)
    }
}
