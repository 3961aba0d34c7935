/*
 * Finds the text, balance, toggle and blur images and the skeleton view under the receiver view,
 * and each read is a new search.
 */
package kotlinx.android.synthetic.main.widget_main_header_title.view

import veldalin.wallet.nambaone.R

val android.view.View.topTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.topTextView)
val android.view.View.balanceAmountTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.balanceAmountTextView)
val android.view.View.balanceToggleImageView: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.balanceToggleImageView)
val android.view.View.blurImageView: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.blurImageView)
/**
 * balanceSkeletonView is a plain View, so only View members such as visibility are available
 * without a cast.
 */
val android.view.View.balanceSkeletonView: android.view.View get() = findViewById<android.view.View>(R.id.balanceSkeletonView)
