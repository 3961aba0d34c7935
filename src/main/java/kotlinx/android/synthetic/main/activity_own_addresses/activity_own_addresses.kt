// Stands where the synthetic view accessors for layout activity_own_addresses stood.
package kotlinx.android.synthetic.main.activity_own_addresses

import kg.nambaway.client.R

/**
 * View lookups for the activity_own_addresses layout: seven ids, each in an Activity and a
 * Fragment form. Every getter runs findViewById anew and stores nothing, so a read is short to
 * write but still costs a search. The Fragment forms work only while the fragment's view exists.
 */
val android.app.Activity.action_add_address: android.view.View get() = findViewById<android.view.View>(R.id.action_add_address)
val androidx.fragment.app.Fragment.action_add_address: android.view.View get() = requireView().findViewById<android.view.View>(R.id.action_add_address)
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * home resolves the app's R.id.home. Names such as home, toolbar and fullscreen_dialog are also
 * declared in the other layout packages, so importing two of these packages with wildcard imports
 * makes these reads ambiguous.
 */
val android.app.Activity.home: android.view.View get() = findViewById<android.view.View>(R.id.home)
val androidx.fragment.app.Fragment.home: android.view.View get() = requireView().findViewById<android.view.View>(R.id.home)
val android.app.Activity.rv_addresses: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_addresses)
val androidx.fragment.app.Fragment.rv_addresses: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_addresses)
/**
 * Typed as SwipeRefreshLayout; if the layout gives this id another class, the read throws
 * ClassCastException.
 */
val android.app.Activity.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val androidx.fragment.app.Fragment.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val android.app.Activity.toolbar_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.toolbar_title)
val androidx.fragment.app.Fragment.toolbar_title: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.toolbar_title)
