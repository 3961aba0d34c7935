// Stands where the synthetic view accessors for layout item_point stood.
package kotlinx.android.synthetic.main.item_point.view

import kg.nambaway.client.R

val android.view.View.tv_comment: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_comment)
