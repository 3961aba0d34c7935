// Stands where the synthetic view accessors for layout dialog_reject_causes stood.
package kotlinx.android.synthetic.main.dialog_reject_causes.view

import kg.nambaway.client.R

/**
 * Reads the dialog_reject_causes views from the inflated root. comment returns the
 * TextInputLayout, while ed_comment returns the EditText found through its own id.
 */
val android.view.View.comment: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.comment)
val android.view.View.ed_comment: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_comment)
val android.view.View.lv_causes: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.lv_causes)
