// Stands where the synthetic view accessors for layout dialog_price_offer stood.
package kotlinx.android.synthetic.main.dialog_price_offer.view

import kg.nambaway.client.R

/**
 * Exposes the dialog_price_offer views as View extension properties read from the inflated root.
 * btn_minus and btn_plus are typed as android.widget.Button here. The dialog_shop_product package
 * declares same-named properties as MaterialButton, so the import chosen fixes the returned type.
 */
val android.view.View.btn_minus: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_minus)
val android.view.View.btn_plus: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_plus)
val android.view.View.card_order_with_price: android.view.View get() = findViewById<android.view.View>(R.id.card_order_with_price)
val android.view.View.tv_notice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_notice)
val android.view.View.tv_price: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_price)
