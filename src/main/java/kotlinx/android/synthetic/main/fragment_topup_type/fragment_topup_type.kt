// Stands where the synthetic view accessors for layout fragment_topup_type stood.
package kotlinx.android.synthetic.main.fragment_topup_type

import veldalin.wallet.nambaone.R

/**
 * Activity accessors walk the whole window, so they find any view carrying this id, whether or not
 * it came from fragment_topup_type.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * The fragment accessor throws IllegalStateException when the fragment has no view yet or no
 * longer has one, so it must only be read between onCreateView and onDestroyView.
 */
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
/**
 * typeIcon is cast to ImageWithPlaceholderView, so a view of another class under R.id.typeIcon
 * fails with ClassCastException at this read.
 */
val android.app.Activity.typeIcon: veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView>(R.id.typeIcon)
val androidx.fragment.app.Fragment.typeIcon: veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView>(R.id.typeIcon)
val android.app.Activity.topTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.topTextView)
val androidx.fragment.app.Fragment.topTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.topTextView)
val android.app.Activity.bottomTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.bottomTextView)
val android.app.Activity.actionView: android.view.View get() = findViewById<android.view.View>(R.id.actionView)
val androidx.fragment.app.Fragment.actionView: android.view.View get() = requireView().findViewById<android.view.View>(R.id.actionView)
/**
 * container is typed as ViewGroup here, as ConstraintLayout in the withdraw preview accessors and
 * as a plain View in the item_address_own ones, so whichever package is imported fixes the cast.
 */
val android.app.Activity.container: android.view.ViewGroup get() = findViewById<android.view.ViewGroup>(R.id.container)
val androidx.fragment.app.Fragment.container: android.view.ViewGroup get() = requireView().findViewById<android.view.ViewGroup>(R.id.container)
val android.app.Activity.agentView: android.view.View get() = findViewById<android.view.View>(R.id.agentView)
val androidx.fragment.app.Fragment.agentView: android.view.View get() = requireView().findViewById<android.view.View>(R.id.agentView)
/**
 * Every read repeats the tree search. A method that toggles fullScreenProgressBar and actionView
 * several times therefore does several walks, which a local variable avoids.
 */
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
