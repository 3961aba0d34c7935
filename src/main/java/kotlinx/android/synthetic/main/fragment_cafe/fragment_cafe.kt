// Stands where the synthetic view accessors for layout fragment_cafe stood.
package kotlinx.android.synthetic.main.fragment_cafe

import veldalin.wallet.nambaone.R

/**
 * Finds the fragment_cafe views from either an Activity or a Fragment, with one property per id
 * and receiver. Activity getters search the window content and need setContentView done first.
 * Fragment getters go through requireView() and throw IllegalStateException when the fragment's
 * view does not exist. actionBar and swipeRefresh share names and receivers with the
 * fragment_balance package, so only one of the two packages can be imported where they are used.
 */
val android.app.Activity.searchView: veldalin.wallet.nambaone.ui.food.view.SearchView get() = findViewById<veldalin.wallet.nambaone.ui.food.view.SearchView>(R.id.searchView)
/**
 * This SearchView is the project's ui.food.view class, not the platform or appcompat one, so the
 * layout's element must be that class for the cast to hold.
 */
val androidx.fragment.app.Fragment.searchView: veldalin.wallet.nambaone.ui.food.view.SearchView get() = requireView().findViewById<veldalin.wallet.nambaone.ui.food.view.SearchView>(R.id.searchView)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val androidx.fragment.app.Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val android.app.Activity.cafeRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.cafeRecyclerView)
val androidx.fragment.app.Fragment.cafeRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.cafeRecyclerView)
val android.app.Activity.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
val androidx.fragment.app.Fragment.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
