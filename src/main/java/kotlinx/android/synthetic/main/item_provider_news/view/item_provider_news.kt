// Accessors for the views of res/layout/item_provider_news.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_provider_news.view

import kg.nambaway.client.R

val android.view.View.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)
val android.view.View.shimmer: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer)
val android.view.View.tv_date: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_date)
val android.view.View.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)
