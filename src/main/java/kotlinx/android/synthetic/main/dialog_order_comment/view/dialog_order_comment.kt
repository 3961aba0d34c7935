// Stands where the synthetic view accessors for layout dialog_order_comment stood.
package kotlinx.android.synthetic.main.dialog_order_comment.view

import kg.nambaway.client.R

val android.view.View.btn_save_addresses: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_save_addresses)
val android.view.View.ed_comment: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_comment)
