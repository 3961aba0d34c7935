// Accessors for the views of layout fragment_change_pin, standing where the synthetic plugin's generated ones stood.
package kotlinx.android.synthetic.main.fragment_change_pin

import android.app.Activity
import androidx.fragment.app.Fragment
import veldalin.wallet.nambaone.R

/**
 * Looks up the fragment_change_pin views from an Activity or a Fragment, with each read doing a
 * fresh findViewById. The names pinView, pinCodeInfoTextView and actionBar are also declared for
 * the same receivers in other packages, so the import picks the layout, and importing two of them
 * makes the name ambiguous.
 */
val Activity.pinView: veldalin.wallet.nambaone.uikit.widget.PinView
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.PinView>(R.id.pinView)

/**
 * Throws IllegalStateException from requireView() if read before the view exists or after it is
 * destroyed.
 */
val Fragment.pinView: veldalin.wallet.nambaone.uikit.widget.PinView
    get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.PinView>(R.id.pinView)

val Activity.pinCodeInfoTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.pinCodeInfoTextView)

val Fragment.pinCodeInfoTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.pinCodeInfoTextView)

val Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)

val Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
