/*
 * Returns a title TextView and an endless-scroll list from the receiver view, each found by id on
 * every read.
 */
package kotlinx.android.synthetic.main.widget_provider_service.view

import veldalin.wallet.nambaone.R

val android.view.View.titleView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.titleView)
val android.view.View.endlessRecyclerView: veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView>(R.id.endlessRecyclerView)
