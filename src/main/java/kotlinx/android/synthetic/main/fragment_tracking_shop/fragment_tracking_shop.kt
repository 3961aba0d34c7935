// Accessors for the views of res/layout/fragment_tracking_shop.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_tracking_shop

import kg.nambaway.client.R

/**
 * Activity getters search the whole window content and return whatever view holds R.id.img_left,
 * cast to ImageButton, with nothing cached between reads.
 */
val android.app.Activity.img_left: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.img_left)
/**
 * The fragment getters in this file use view!! rather than requireView(), so reading them without
 * a live fragment view throws NullPointerException instead of IllegalStateException.
 */
val androidx.fragment.app.Fragment.img_left: android.widget.ImageButton
    get() = view!!.findViewById<android.widget.ImageButton>(R.id.img_left)
val android.app.Activity.img_right: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.img_right)
val androidx.fragment.app.Fragment.img_right: android.widget.ImageButton
    get() = view!!.findViewById<android.widget.ImageButton>(R.id.img_right)
/**
 * l_address is the TextInputLayout wrapper, not the text field inside it, so its text has to be
 * reached through the layout's editText or through a separate id.
 */
val android.app.Activity.l_address: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.l_address)
val androidx.fragment.app.Fragment.l_address: com.google.android.material.textfield.TextInputLayout
    get() = view!!.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.l_address)
val android.app.Activity.l_rating: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.l_rating)
val androidx.fragment.app.Fragment.l_rating: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.l_rating)
/**
 * rb_review returns the RatingBar itself. The surrounding l_rating layout is reached through its
 * own accessor, and each is a separate lookup.
 */
val android.app.Activity.rb_review: android.widget.RatingBar
    get() = findViewById<android.widget.RatingBar>(R.id.rb_review)
val androidx.fragment.app.Fragment.rb_review: android.widget.RatingBar
    get() = view!!.findViewById<android.widget.RatingBar>(R.id.rb_review)
/**
 * rv_photo only finds and casts the RecyclerView, so an adapter and a layout manager still have to
 * be set by the caller before it shows items.
 */
val android.app.Activity.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photo)
val androidx.fragment.app.Fragment.rv_photo: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photo)
/**
 * status_left and status_right are two independent lookups, so reading both does two walks of the
 * tree.
 */
val android.app.Activity.status_left: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.status_left)
val androidx.fragment.app.Fragment.status_left: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.status_left)
val android.app.Activity.status_right: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.status_right)
val androidx.fragment.app.Fragment.status_right: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.status_right)
val android.app.Activity.tv_address: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_address)
val androidx.fragment.app.Fragment.tv_address: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tv_address)
val android.app.Activity.tv_cart_summary: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cart_summary)
val androidx.fragment.app.Fragment.tv_cart_summary: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tv_cart_summary)
val android.app.Activity.tv_order_time: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_order_time)
val androidx.fragment.app.Fragment.tv_order_time: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tv_order_time)
/**
 * tv_payment is cast to EditText, unlike the other tv_ accessors here, which are TextViews. The
 * layout must declare an editable field under this id, or the read fails with ClassCastException.
 */
val android.app.Activity.tv_payment: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.tv_payment)
val androidx.fragment.app.Fragment.tv_payment: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.tv_payment)
/**
 * tv_phone is a plain TextView, so callers cannot use EditText members through this accessor.
 */
val android.app.Activity.tv_phone: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_phone)
val androidx.fragment.app.Fragment.tv_phone: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tv_phone)
