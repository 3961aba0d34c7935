// Stands where the synthetic view accessors for layout fragment_notification_info stood.
package kotlinx.android.synthetic.main.fragment_notification_info

import veldalin.wallet.nambaone.R

/**
 * Here actionBar has the AndroidX Toolbar type, while most neighbouring layout packages give the
 * same name a custom toolbar type. Code that switches its import between them may stop compiling
 * where it relies on members of one type.
 */
val android.app.Activity.actionBar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.actionBar)
/**
 * Reading this from a fragment whose view has been destroyed throws, because the lookup goes
 * through requireView. Any delayed callback that can outlive the view must check that the view
 * exists first.
 */
val androidx.fragment.app.Fragment.actionBar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.actionBar)
val android.app.Activity.deleteTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.deleteTextView)
val androidx.fragment.app.Fragment.deleteTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.deleteTextView)
/**
 * If the searched tree holds more than one view with this id, findViewById returns the first match
 * its traversal meets. For the Activity form, that can be a view belonging to another fragment in
 * the same window.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val android.app.Activity.container: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.container)
val androidx.fragment.app.Fragment.container: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.container)
/**
 * headerDrawable is typed as a plain View, so only View members are reachable from it without a
 * cast.
 */
val android.app.Activity.headerDrawable: android.view.View get() = findViewById<android.view.View>(R.id.headerDrawable)
val androidx.fragment.app.Fragment.headerDrawable: android.view.View get() = requireView().findViewById<android.view.View>(R.id.headerDrawable)
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
/**
 * statusIcon is declared as a TextView. The view the layout inflates for this id must be a
 * TextView or a subclass, otherwise the typed lookup fails with a ClassCastException when read.
 */
val android.app.Activity.statusIcon: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.statusIcon)
val androidx.fragment.app.Fragment.statusIcon: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.statusIcon)
