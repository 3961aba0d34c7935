// Stands where the synthetic view accessors for layout dialog_provider_address_selection stood.
package kotlinx.android.synthetic.main.dialog_provider_address_selection.view

import kg.nambaway.client.R

val android.view.View.action_button: android.view.View get() = findViewById<android.view.View>(R.id.action_button)
val android.view.View.rv_addresses: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_addresses)
