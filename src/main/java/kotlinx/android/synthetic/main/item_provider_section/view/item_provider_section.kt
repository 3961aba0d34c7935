// Accessors for the views of res/layout/item_provider_section.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_provider_section.view

import kg.nambaway.client.R

val android.view.View.container: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.container)
val android.view.View.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)
val android.view.View.shimmer: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer)
val android.view.View.tv_specialization: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_specialization)
