// Stands where the synthetic view accessors for layout item_reject_cause stood.
package kotlinx.android.synthetic.main.item_reject_cause.view

import kg.nambaway.client.R

val android.view.View.tv_cause: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cause)
