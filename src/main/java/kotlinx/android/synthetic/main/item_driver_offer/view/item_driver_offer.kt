// Accessors for the views of res/layout/item_driver_offer.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.item_driver_offer.view

import kg.nambaway.client.R

/**
 * btn_accept and btn_reject are cast to MaterialButton, so a layout that declares either id with
 * another button class fails with ClassCastException on read. Binding all twelve fields on one row
 * performs twelve walks of its tree.
 */
val android.view.View.btn_accept: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_accept)
val android.view.View.btn_reject: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_reject)
val android.view.View.iv_avatar: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_avatar)
/**
 * loading_dialog and progress_bar are two separate ProgressBar ids, so showing one does nothing to
 * the other.
 */
val android.view.View.loading_dialog: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.loading_dialog)
val android.view.View.progress_bar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)
val android.view.View.text_view_button: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_view_button)
val android.view.View.tv_car: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_car)
val android.view.View.tv_dis: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_dis)
/**
 * tv_name is also declared in the item_address_own, item_cart_list and item_tariff_option view
 * packages. All of them read the same R.id.tv_name as a TextView, so the chosen import only
 * decides the package.
 */
val android.view.View.tv_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_name)
val android.view.View.tv_rating: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_rating)
val android.view.View.tv_sum: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sum)
val android.view.View.tv_time: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_time)
