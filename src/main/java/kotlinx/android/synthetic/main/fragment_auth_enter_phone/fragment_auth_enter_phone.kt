// Accessors for the views of layout fragment_auth_enter_phone, standing where the synthetic plugin's generated ones stood.
package kotlinx.android.synthetic.main.fragment_auth_enter_phone

import android.app.Activity
import androidx.fragment.app.Fragment
import veldalin.wallet.nambaone.R

/**
 * Looks up the fragment_auth_enter_phone views from an Activity or a Fragment, with a same-named
 * property on each receiver. The Activity getters need the layout already set as content. The
 * Fragment getters call requireView() and throw IllegalStateException outside the span from
 * onCreateView returning to onDestroyView.
 */
val Activity.editText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.editText)

val Fragment.editText: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.editText)

val Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)

val Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)

val Activity.agreementTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.agreementTextView)

val Fragment.agreementTextView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.agreementTextView)
