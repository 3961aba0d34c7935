// Accessors for the views of res/layout/item_product_category_title.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_product_category_title.view

import kg.nambaway.client.R

val android.view.View.title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.title)
