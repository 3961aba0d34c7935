// Stands where the synthetic view accessors for layout item_address_own stood.
package kotlinx.android.synthetic.main.item_address_own.view

import kg.nambaway.client.R

/**
 * Each accessor calls findViewById on the receiver, normally an inflated item_address_own row, and
 * searches it and its children on every read.
 */
val android.view.View.iv_checked: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_checked)
val android.view.View.iv_start: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_start)
val android.view.View.tv_address: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_address)
val android.view.View.tv_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_label)
val android.view.View.tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_name)
/**
 * container here is a plain View, unlike the ViewGroup and ConstraintLayout forms declared in
 * other packages.
 */
val android.view.View.container: android.view.View get() = findViewById<android.view.View>(R.id.container)
