// Stands where the synthetic view accessors for layout fragment_trip_search stood.
package kotlinx.android.synthetic.main.fragment_trip_search

import kg.nambaway.client.R

/**
 * change_depart is typed only as View, so callers get click and visibility members without a cast.
 * The Activity form searches the entire window.
 */
val android.app.Activity.change_depart: android.view.View get() = findViewById<android.view.View>(R.id.change_depart)
/**
 * The fragment form goes through requireView(), which throws IllegalStateException outside the
 * fragment's view lifetime, for example in a callback that arrives after onDestroyView.
 */
val androidx.fragment.app.Fragment.change_depart: android.view.View get() = requireView().findViewById<android.view.View>(R.id.change_depart)
/**
 * ed_finish and ed_start are separate EditText lookups, and each read walks the tree again, so
 * code that attaches listeners once can hold on to the reference.
 */
val android.app.Activity.ed_finish: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_finish)
val androidx.fragment.app.Fragment.ed_finish: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.ed_finish)
val android.app.Activity.ed_start: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_start)
val androidx.fragment.app.Fragment.ed_start: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.ed_start)
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * refresh_view and swipe are two different ids that both cast to SwipeRefreshLayout, so setting
 * the refreshing flag on one has no effect on the other.
 */
val android.app.Activity.refresh_view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh_view)
val androidx.fragment.app.Fragment.refresh_view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh_view)
/**
 * rv_trips only finds and casts, so adapter and layout manager setup stays with the caller.
 */
val android.app.Activity.rv_trips: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_trips)
val androidx.fragment.app.Fragment.rv_trips: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_trips)
val android.app.Activity.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val androidx.fragment.app.Fragment.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
/**
 * tv_depart_time is declared non-null, so a missing id fails at the read rather than handing back
 * null.
 */
val android.app.Activity.tv_depart_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_depart_time)
val androidx.fragment.app.Fragment.tv_depart_time: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_depart_time)
