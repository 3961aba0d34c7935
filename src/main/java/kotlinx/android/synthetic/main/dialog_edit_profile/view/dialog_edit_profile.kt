// Stands where the synthetic view accessors for layout dialog_edit_profile stood.
package kotlinx.android.synthetic.main.dialog_edit_profile.view

import kg.nambaway.client.R

/**
 * Exposes the views of the dialog_edit_profile layout as View extension properties, read from the
 * inflated dialog root. Every access repeats the findViewById search of the receiver's subtree, so
 * a handler that touches a field many times can hold it in a local.
 */
val android.view.View.btn_save: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_save)
/**
 * Typed as plain View, so only View members are available on it without a cast.
 */
val android.view.View.btn_save_profile: android.view.View get() = findViewById<android.view.View>(R.id.btn_save_profile)
val android.view.View.et_email: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_email)
val android.view.View.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)
val android.view.View.et_surname: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_surname)
val android.view.View.l_email: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.l_email)
val android.view.View.progress: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progress)
