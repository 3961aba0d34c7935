// Stands where the synthetic view accessors for layout fragment_spp_payload stood.
package kotlinx.android.synthetic.main.fragment_spp_payload

import veldalin.wallet.nambaone.R

/**
 * The Activity getters here search the whole window. They only find these views once the current
 * content view contains this layout.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * serviceItemView is declared as a LinearLayout. Anything placed inside it is added through
 * ViewGroup members by the caller.
 */
val android.app.Activity.serviceItemView: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.serviceItemView)
val androidx.fragment.app.Fragment.serviceItemView: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.serviceItemView)
/**
 * topTextView and bottomTextView are the custom text-field widget type in this package. The same
 * two names are plain TextViews in fragment_tariff_limit_info and fragment_scan_passport, so the
 * imported package fixes which members a caller can use.
 */
val android.app.Activity.topTextView: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.topTextView)
val androidx.fragment.app.Fragment.topTextView: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.topTextView)
val android.app.Activity.bottomTextView: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.bottomTextView)
/**
 * progressButton is found by R.id.progressButton. Its progress or enabled state is held by the
 * widget, not by this getter.
 */
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
/**
 * fullScreenProgressBar is a plain View here. Reading it after onDestroyView throws from
 * requireView, so a loading indicator toggled by a late result must check that the view still
 * exists.
 */
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
