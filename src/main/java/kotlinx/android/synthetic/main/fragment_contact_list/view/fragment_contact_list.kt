// Accessors for the views of res/layout/fragment_contact_list.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_contact_list.view

import veldalin.wallet.nambaone.R

/**
 * Exposes the fragment_contact_list views as extension properties on View, so a fragment reads
 * them from the root it inflated. Each getter searches the receiver and its descendants, so the
 * receiver must be that root or an ancestor of the target. A read from a sibling subtree throws
 * because the id is not found.
 */
val android.view.View.contactsContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.contactsContainer)
val android.view.View.payToolBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.payToolBar)
val android.view.View.searchEditText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.searchEditText)
val android.view.View.contactsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contactsRecyclerView)
val android.view.View.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)
val android.view.View.errorHolder: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.errorHolder)
val android.view.View.contactsErrorText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.contactsErrorText)
val android.view.View.contactsRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.contactsRetry)
val android.view.View.permissionGroup: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.permissionGroup)
/**
 * The permission button is typed TextView, so it takes click listeners like any view but exposes
 * no Button-specific members.
 */
val android.view.View.contactPermissionButton: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.contactPermissionButton)
