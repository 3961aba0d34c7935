// Stands where the synthetic view accessors for layout dialog_autocomplete stood.
package kotlinx.android.synthetic.main.dialog_autocomplete.view

import kg.nambaway.client.R

/**
 * Gives typed access to the views of the dialog_autocomplete layout as extension properties on any
 * View, so a caller reads them from the inflated dialog root. Each read runs findViewById over the
 * receiver and its descendants with no caching. A missing id, or a view of another class under
 * that id, makes the read throw instead of yielding null.
 */
val android.view.View.address_a: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.address_a)
val android.view.View.btn_map: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_map)
val android.view.View.design_bottom_sheet: android.view.View get() = findViewById<android.view.View>(R.id.design_bottom_sheet)
val android.view.View.ed_street: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_street)
val android.view.View.ll_address_a: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_address_a)
val android.view.View.rv_addresses: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_addresses)
val android.view.View.shadow_address_a: android.view.View get() = findViewById<android.view.View>(R.id.shadow_address_a)
val android.view.View.shadow_map: android.view.View get() = findViewById<android.view.View>(R.id.shadow_map)
