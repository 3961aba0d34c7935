// Accessors for the views of res/layout/item_product.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_product.view

import kg.nambaway.client.R

/**
 * Reads on a product row's view search it and its children afresh each time, and iv_badge and
 * iv_photo are separate ImageView ids.
 */
val android.view.View.iv_badge: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_badge)
val android.view.View.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)
val android.view.View.tv_cat_product_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cat_product_name)
val android.view.View.tv_cat_product_price: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cat_product_price)
val android.view.View.tv_cat_product_price_def_type: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cat_product_price_def_type)
/**
 * tv_cat_product_selected_count is a TextView. Passing the Int 3 to setText would be taken as a
 * string resource id, so the count has to be set as "3".
 */
val android.view.View.tv_cat_product_selected_count: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cat_product_selected_count)
