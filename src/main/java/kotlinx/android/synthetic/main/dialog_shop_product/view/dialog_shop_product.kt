// Accessors for the views of res/layout/dialog_shop_product.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.dialog_shop_product.view

import kg.nambaway.client.R

/**
 * Exposes the views of the dialog_shop_product layout as extension properties on View, to be read
 * from the inflated dialog root. Each getter calls findViewById on its receiver, which searches
 * that view and its descendants and returns the first match, so reading from a child view finds
 * only ids below it. Reads are not cached, and a missing id or a mismatched widget class throws at
 * the read.
 */
val android.view.View.btn_add_to_cart: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_add_to_cart)
/**
 * Typed MaterialButton, unlike the Button-typed btn_minus in the dialog_price_offer package.
 * Importing both packages makes btn_minus ambiguous on a View receiver.
 */
val android.view.View.btn_minus: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_minus)
val android.view.View.btn_plus: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_plus)
val android.view.View.content: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.content)
val android.view.View.iv_badge: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_badge)
val android.view.View.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)
val android.view.View.layout_payment: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.layout_payment)
val android.view.View.rg_vars: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.rg_vars)
val android.view.View.scroll: androidx.core.widget.NestedScrollView
    get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll)
/**
 * Returns the ShimmerFrameLayout from the Facebook shimmer library. This accessor only finds it
 * and does not start or stop the effect.
 */
val android.view.View.shimmer: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer)
val android.view.View.tv_count: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_count)
val android.view.View.tv_description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_description)
val android.view.View.tv_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_name)
val android.view.View.tv_sum: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sum)
val android.view.View.tv_wishes: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_wishes)
val android.view.View.wishes_layout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.wishes_layout)
