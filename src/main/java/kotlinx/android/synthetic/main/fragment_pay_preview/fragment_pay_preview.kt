// Stands where the synthetic view accessors for layout fragment_pay_preview stood.
package kotlinx.android.synthetic.main.fragment_pay_preview

import veldalin.wallet.nambaone.R

/**
 * In this layout the list, the text field, the payment picker and the apply button are all
 * separate lookups. Reading several of them in one method repeats the tree search once per getter.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * applyButton has the ProgressButton type. The only thing this package adds is the lookup by
 * R.id.applyButton.
 */
val android.app.Activity.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
val androidx.fragment.app.Fragment.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
/**
 * paymentMethodView is declared as the PaymentMethodPicker widget type. Any listener or selection
 * state belongs to that class, not to this getter.
 */
val android.app.Activity.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker get() = findViewById<veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker>(R.id.paymentMethodView)
val androidx.fragment.app.Fragment.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker>(R.id.paymentMethodView)
/**
 * Despite the name editText, the declared type is the custom text-field widget, not
 * android.widget.EditText. Callers only get the members of that declared class.
 */
val android.app.Activity.editText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.editText)
val androidx.fragment.app.Fragment.editText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.editText)
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
/**
 * A fragment's view is rebuilt when it returns from the back stack, and this getter follows that
 * new view. Listeners set on the old instance are not carried over, so they must be attached again
 * after each new view is created.
 */
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
/**
 * nestedScrollView resolves to the same object for as long as the fragment's view lives. Repeated
 * reads of its scroll state therefore see one consistent view.
 */
val android.app.Activity.nestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)
val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)
