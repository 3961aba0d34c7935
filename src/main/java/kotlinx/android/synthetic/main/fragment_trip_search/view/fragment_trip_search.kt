// Stands where the synthetic view accessors for layout fragment_trip_search stood.
package kotlinx.android.synthetic.main.fragment_trip_search.view

import kg.nambaway.client.R

/**
 * These extensions search the receiver view and its descendants, so they work on an inflated
 * fragment_trip_search root before any fragment owns it. Called on a view outside that tree, they
 * fail because the id is not found.
 */
val android.view.View.change_depart: android.view.View get() = findViewById<android.view.View>(R.id.change_depart)
val android.view.View.ed_finish: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_finish)
val android.view.View.ed_start: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_start)
val android.view.View.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * refresh_view and swipe, like the fragment accessors, resolve two distinct ids to
 * SwipeRefreshLayout and search the tree again on every read.
 */
val android.view.View.refresh_view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh_view)
val android.view.View.rv_trips: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_trips)
val android.view.View.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val android.view.View.tv_depart_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_depart_time)
