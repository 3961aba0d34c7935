// Stands where the synthetic view accessors for layout popup_trip_tariff_description stood.
package kotlinx.android.synthetic.main.popup_trip_tariff_description.view

import kg.nambaway.client.R

/**
 * These searches run from the popup's inflated root. btn_close is an ImageView and popup_card_view
 * a CardView, and each is found again on every read.
 */
val android.view.View.btn_close: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.btn_close)
val android.view.View.popup_card_view: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.popup_card_view)
val android.view.View.tv_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_text)
