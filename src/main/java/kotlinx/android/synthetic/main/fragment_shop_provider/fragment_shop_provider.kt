// Accessors for the views of res/layout/fragment_shop_provider.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_shop_provider

import kg.nambaway.client.R

/**
 * The ids in this file resolve through the R class imported above, which sits in a different
 * package from the R used by the other layout packages here. This layout and its ids must be
 * present in that R for the file to compile.
 */
val android.app.Activity.rv_providers: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_providers)
/**
 * The Fragment getters in this file use view!! and throw NullPointerException when the fragment
 * has no view.
 */
val androidx.fragment.app.Fragment.rv_providers: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_providers)
/**
 * rv_specialization is a second RecyclerView lookup, independent of rv_providers. Each one has its
 * own adapter and layout manager set by the caller.
 */
val android.app.Activity.rv_specialization: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_specialization)
val androidx.fragment.app.Fragment.rv_specialization: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_specialization)
/**
 * view_shadow is a FrameLayout. Showing or hiding it goes through ordinary View visibility.
 */
val android.app.Activity.view_shadow: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.view_shadow)
val androidx.fragment.app.Fragment.view_shadow: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.view_shadow)
/**
 * fullscreen_dialog is also a FrameLayout found by id. This getter only finds it and does not
 * show, dismiss or inflate anything.
 */
val android.app.Activity.fullscreen_dialog: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fullscreen_dialog)
