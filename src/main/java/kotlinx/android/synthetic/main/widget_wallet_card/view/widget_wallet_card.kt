/*
 * Kotlin extension properties that look up the child views of the wallet card layout by id. Each
 * read calls findViewById on the receiver again and caches nothing, so repeated reads walk the
 * view tree again.
 */
package kotlinx.android.synthetic.main.widget_wallet_card.view

import veldalin.wallet.nambaone.R

/**
 * The header-view file in another package also declares View.titleView, with a different type. The
 * import chosen decides which one a call site gets.
 */
val android.view.View.titleView: veldalin.wallet.nambaone.uikit.widget.ExpandHeaderView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ExpandHeaderView>(R.id.titleView)
val android.view.View.actionView: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.actionView)
val android.view.View.expandableLayout: veldalin.wallet.nambaone.uikit.expand.ExpandableLayout get() = findViewById<veldalin.wallet.nambaone.uikit.expand.ExpandableLayout>(R.id.expandableLayout)
/**
 * This is typed as the custom endless-scroll list, so callers get its own API without a cast.
 */
val android.view.View.cardRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.cardRecyclerView)
val android.view.View.createCardTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.createCardTextView)
