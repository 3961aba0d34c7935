// Stands where the synthetic view accessors for layout dialog_news_reader stood.
package kotlinx.android.synthetic.main.dialog_news_reader.view

import kg.nambaway.client.R

/**
 * Reads the views of the dialog_news_reader layout from the inflated root, each through a fresh
 * findViewById on every access. design_bottom_sheet shares its name and receiver with the
 * dialog_autocomplete and dialog_passenger packages, so the imported package decides which one
 * resolves.
 */
val android.view.View.design_bottom_sheet: android.view.View get() = findViewById<android.view.View>(R.id.design_bottom_sheet)
val android.view.View.iv_logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_logo)
val android.view.View.tv_date: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_date)
val android.view.View.tv_description: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_description)
val android.view.View.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)
