// Stands where the synthetic view accessors for layout activity_news stood.
package kotlinx.android.synthetic.main.activity_news

import kg.nambaway.client.R

/**
 * View lookups for the activity_news layout: a list, its pull-to-refresh wrapper, a toolbar and a
 * full-screen dialog view. Both forms of each property call findViewById on every read and hold no
 * reference, so they stay valid after the layout is inflated again.
 */
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * The return types are non-null, so an id absent from the inflated layout fails at the read
 * instead of yielding null.
 */
val android.app.Activity.rv_news: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_news)
/**
 * The Fragment form works only between onCreateView and onDestroyView; at any other time
 * requireView() throws.
 */
val androidx.fragment.app.Fragment.rv_news: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_news)
val android.app.Activity.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val androidx.fragment.app.Fragment.swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
