// Stands where the synthetic view accessors for layout fragment_balance stood.
package kotlinx.android.synthetic.main.fragment_balance

import veldalin.wallet.nambaone.R

/**
 * Provides the fragment_balance views for both an Activity and a Fragment receiver, picked by the
 * receiver's static type. Activity reads search the window content and so depend on setContentView
 * having run. Fragment reads call requireView() and throw IllegalStateException outside the
 * fragment's view lifetime. Each read repeats the lookup, so code that updates the same view often
 * can keep it in a local.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val android.app.Activity.operationRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.operationRecyclerView)
/**
 * Typed as the project's EndlessScrollRecyclerView, so its own members are reachable without a
 * cast. Any other RecyclerView under this id throws ClassCastException on read.
 */
val androidx.fragment.app.Fragment.operationRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.operationRecyclerView)
val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
/**
 * The SwipeRefreshLayout is only looked up here. Its refresh listener and spinner state are
 * handled by whoever holds the returned view.
 */
val androidx.fragment.app.Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
val android.app.Activity.balanceTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.balanceTextView)
val androidx.fragment.app.Fragment.balanceTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.balanceTextView)
val android.app.Activity.totalBalanceValueTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.totalBalanceValueTextView)
val androidx.fragment.app.Fragment.totalBalanceValueTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.totalBalanceValueTextView)
val android.app.Activity.freezeBalanceValueTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.freezeBalanceValueTextView)
val androidx.fragment.app.Fragment.freezeBalanceValueTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.freezeBalanceValueTextView)
