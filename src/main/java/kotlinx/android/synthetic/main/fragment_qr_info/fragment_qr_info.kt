// Accessors for the views of res/layout/fragment_qr_info.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_qr_info

import veldalin.wallet.nambaone.R

/**
 * The Activity getters in this package look the id up in the whole window and do not depend on any
 * fragment state.
 */
val android.app.Activity.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
/**
 * The Fragment getters in this file use view!! rather than requireView. Outside the fragment's
 * view lifetime they throw NullPointerException instead of IllegalStateException, so code catching
 * one of those exceptions will not catch the other.
 */
val androidx.fragment.app.Fragment.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
/**
 * actionBar here uses the custom toolbar type, matching most other packages but not
 * fragment_notification_info.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
/**
 * actionButton is a ProgressButton found by R.id.actionButton. The getter does nothing to its
 * progress state.
 */
val android.app.Activity.actionButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.actionButton)
val androidx.fragment.app.Fragment.actionButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.actionButton)
/**
 * bottomTextView is a plain TextView here, while fragment_spp_payload gives the same name the
 * custom text-field type.
 */
val android.app.Activity.bottomTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.bottomTextView)
val android.app.Activity.payTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.payTextView)
val androidx.fragment.app.Fragment.payTextView: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.payTextView)
/**
 * fullScreenProgressBar is declared as an android.widget.ProgressBar in this package, while most
 * other packages declare the same name as a plain View. Code that uses ProgressBar members will
 * not compile against those other packages.
 */
val android.app.Activity.fullScreenProgressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.fullScreenProgressBar)
/**
 * Like every Fragment getter in this file, this one depends on view being non-null at the moment
 * it is read.
 */
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.widget.ProgressBar
    get() = view!!.findViewById<android.widget.ProgressBar>(R.id.fullScreenProgressBar)
