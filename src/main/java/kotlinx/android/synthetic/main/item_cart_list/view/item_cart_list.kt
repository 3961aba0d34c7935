// Accessors for the views of res/layout/item_cart_list.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_cart_list.view

import kg.nambaway.client.R

/**
 * Called on a bound item view, these walk its subtree each time, so an adapter that binds tv_cost,
 * tv_count, tv_name, tv_option and tv_variant per row does five walks per bind.
 */
val android.view.View.tv_cost: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cost)
val android.view.View.tv_count: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_count)
val android.view.View.tv_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_name)
val android.view.View.tv_option: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_option)
/**
 * tv_variant fails at the read if the row lacks that id.
 */
val android.view.View.tv_variant: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_variant)
