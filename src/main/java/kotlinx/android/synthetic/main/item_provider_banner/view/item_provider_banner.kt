// Accessors for the views of res/layout/item_provider_banner.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_provider_banner.view

import kg.nambaway.client.R

val android.view.View.iv_banner: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_banner)
val android.view.View.shimmer: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer)
