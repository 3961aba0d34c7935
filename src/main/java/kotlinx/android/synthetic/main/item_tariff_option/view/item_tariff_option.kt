// Stands where the synthetic view accessors for layout item_tariff_option stood.
package kotlinx.android.synthetic.main.item_tariff_option.view

import kg.nambaway.client.R

/**
 * btn_minus and btn_plus are ImageViews rather than buttons, so taps on them arrive through click
 * listeners set on the ImageView.
 */
val android.view.View.btn_minus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.btn_minus)
val android.view.View.btn_plus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.btn_plus)
val android.view.View.iv_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_icon)
val android.view.View.layout_count: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layout_count)
/**
 * sw_status is cast to the AppCompat SwitchCompat, so a platform Switch under the same id fails
 * with ClassCastException.
 */
val android.view.View.sw_status: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sw_status)
/**
 * tv_count is a TextView, so a numeric count must be turned into text first, because setText with
 * an Int looks up a resource.
 */
val android.view.View.tv_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_count)
val android.view.View.tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_name)
val android.view.View.tv_price: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_price)
