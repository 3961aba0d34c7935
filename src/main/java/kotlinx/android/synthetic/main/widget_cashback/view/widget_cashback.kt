/*
 * Finds the amount text, expand view and endless-scroll list of the widget_cashback layout by id
 * on the receiver view, repeating the search on each read.
 */
package kotlinx.android.synthetic.main.widget_cashback.view

import veldalin.wallet.nambaone.R

val android.view.View.amountTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.amountTextView)
val android.view.View.expandView: veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView>(R.id.expandView)
val android.view.View.cashBackRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.cashBackRecyclerView)
