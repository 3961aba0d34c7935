// Stands where the synthetic view accessors for layout fragment_topup_agent stood.
package kotlinx.android.synthetic.main.fragment_topup_agent

import veldalin.wallet.nambaone.R

/**
 * Each read runs a fresh findViewById over the activity's whole window, so nothing is cached, and
 * a missing actionBar id fails at the call instead of yielding null.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * The fragment form searches only this fragment's own view tree, and requireView() throws
 * IllegalStateException when read before onCreateView returns or after onDestroyView.
 */
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * Here serviceView is typed as ServiceView, while the preview layout's accessor of the same name
 * returns a RowItemView. Both read R.id.serviceView, so the imported package decides which cast is
 * applied.
 */
val android.app.Activity.serviceView: app.ui.widget.ServiceView get() = findViewById<app.ui.widget.ServiceView>(R.id.serviceView)
val androidx.fragment.app.Fragment.serviceView: app.ui.widget.ServiceView get() = requireView().findViewById<app.ui.widget.ServiceView>(R.id.serviceView)
val android.app.Activity.phoneTextField: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.phoneTextField)
val androidx.fragment.app.Fragment.phoneTextField: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.phoneTextField)
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
/**
 * phoneTextField and amountEditText share one field type. The getter only casts, so if the view
 * found under this id is of another class, the read fails with ClassCastException.
 */
val android.app.Activity.amountEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.amountEditText)
val androidx.fragment.app.Fragment.amountEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.amountEditText)
