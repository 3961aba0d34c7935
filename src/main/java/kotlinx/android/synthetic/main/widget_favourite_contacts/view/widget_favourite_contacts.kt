/*
 * Finds an expand view and a plain RecyclerView inside the widget_favourite_contacts layout by id,
 * walking the receiver's tree anew on each read.
 */
package kotlinx.android.synthetic.main.widget_favourite_contacts.view

import veldalin.wallet.nambaone.R

val android.view.View.expandView: veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView>(R.id.expandView)
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
