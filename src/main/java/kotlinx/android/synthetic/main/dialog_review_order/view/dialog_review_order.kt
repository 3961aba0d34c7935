// Stands where the synthetic view accessors for layout dialog_review_order stood.
package kotlinx.android.synthetic.main.dialog_review_order.view

import kg.nambaway.client.R

/**
 * Gives the dialog_review_order views as View extension properties over the inflated root, with
 * each read doing a new findViewById over the receiver's subtree. loading_dialog is typed as plain
 * View, so showing or hiding it uses View members such as visibility.
 */
val android.view.View.btn_done: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_done)
val android.view.View.cv_done: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.cv_done)
val android.view.View.ed_comment: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_comment)
val android.view.View.loading_dialog: android.view.View get() = findViewById<android.view.View>(R.id.loading_dialog)
val android.view.View.rb_review: android.widget.RatingBar get() = findViewById<android.widget.RatingBar>(R.id.rb_review)
