// Stands where the synthetic view accessors for layout dialog_passenger stood.
package kotlinx.android.synthetic.main.dialog_passenger.view

import kg.nambaway.client.R

/**
 * Gives the dialog_passenger views as View extension properties over the inflated root. A missing
 * id or a widget of the wrong class throws at the read rather than returning null.
 */
val android.view.View.btn_select_passanger: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_passanger)
val android.view.View.design_bottom_sheet: android.view.View get() = findViewById<android.view.View>(R.id.design_bottom_sheet)
val android.view.View.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)
val android.view.View.et_phone: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone)
