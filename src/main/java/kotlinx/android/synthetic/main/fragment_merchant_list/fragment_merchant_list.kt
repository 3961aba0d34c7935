// Stands where the synthetic view accessors for layout fragment_merchant_list stood.
package kotlinx.android.synthetic.main.fragment_merchant_list

import veldalin.wallet.nambaone.R

/**
 * Every getter in this package runs a fresh findViewById with the id from R each time it is read,
 * and nothing is cached. Code that touches the same view many times, such as inside a scroll
 * listener or a loop, should read it once into a local. The Activity form searches the whole
 * window hierarchy, so it only finds these views after a content view that contains this layout
 * has been set.
 */
val android.app.Activity.tagRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.tagRecyclerView)
/**
 * The Fragment form searches only inside the fragment's own root view. requireView throws
 * IllegalStateException before onCreateView has returned a view and again after onDestroyView, so
 * this may only be read while the fragment's view exists.
 */
val androidx.fragment.app.Fragment.tagRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.tagRecyclerView)
/**
 * merchantRecyclerView has the same endless-scroll type as tagRecyclerView. The two getters differ
 * only in the id they pass.
 */
val android.app.Activity.merchantRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.merchantRecyclerView)
val androidx.fragment.app.Fragment.merchantRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.merchantRecyclerView)
val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val androidx.fragment.app.Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val android.app.Activity.nestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)
val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)
/**
 * searchEditText is declared with the same name and type in the fragment_spp_search package.
 * Importing both packages by wildcard into one file still makes the name ambiguous at the call
 * site.
 */
val android.app.Activity.searchEditText: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.searchEditText)
val androidx.fragment.app.Fragment.searchEditText: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.searchEditText)
/**
 * actionBar is declared in many of these layout packages, and not all of them use the same view
 * type. The package a caller imports therefore decides what type it gets back.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
