// Stands where the synthetic view accessors for layout dialog_payment_method_filter stood.
package kotlinx.android.synthetic.main.dialog_payment_method_filter

import veldalin.wallet.nambaone.R

/**
 * Provides each view of the dialog_payment_method_filter layout twice, once on Activity and once
 * on Fragment, and the receiver type picks the overload. Activity reads search the window content
 * set by setContentView. Fragment reads go through requireView(), which throws
 * IllegalStateException when the fragment has no view yet or no longer has one. Nothing is cached,
 * so every read walks the view tree again.
 */
val android.app.Activity.topTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.topTextView)
/**
 * Fails with IllegalStateException from requireView() if read from onCreate or after
 * onDestroyView, before any id lookup happens.
 */
val androidx.fragment.app.Fragment.topTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.topTextView)
val android.app.Activity.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
val androidx.fragment.app.Fragment.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
val android.app.Activity.clearText: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.clearText)
val androidx.fragment.app.Fragment.clearText: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.clearText)
val android.app.Activity.stateTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.stateTextView)
val androidx.fragment.app.Fragment.stateTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.stateTextView)
/**
 * The declared type is the project's VeldalinCheckBox, so a plain CheckBox under this id would
 * throw ClassCastException on read.
 */
val android.app.Activity.stateCheckBox: veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox>(R.id.stateCheckBox)
val androidx.fragment.app.Fragment.stateCheckBox: veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox>(R.id.stateCheckBox)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val android.app.Activity.bottomTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.bottomTextView)
