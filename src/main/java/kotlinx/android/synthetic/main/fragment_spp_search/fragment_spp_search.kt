// Stands where the synthetic view accessors for layout fragment_spp_search stood.
package kotlinx.android.synthetic.main.fragment_spp_search

import veldalin.wallet.nambaone.R

/**
 * serviceRecyclerView has the endless-scroll RecyclerView type. Reading it repeatedly returns the
 * same view only while the fragment's view lives.
 */
val android.app.Activity.serviceRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.serviceRecyclerView)
val androidx.fragment.app.Fragment.serviceRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.serviceRecyclerView)
/**
 * swipeRefresh and searchEditText repeat names and types from fragment_merchant_list. They are
 * still separate declarations, and importing both packages into one file makes each name
 * ambiguous.
 */
val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val androidx.fragment.app.Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val android.app.Activity.searchEditText: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.searchEditText)
/**
 * The Fragment form goes through requireView and throws IllegalStateException if the fragment's
 * view is absent.
 */
val androidx.fragment.app.Fragment.searchEditText: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.searchEditText)
