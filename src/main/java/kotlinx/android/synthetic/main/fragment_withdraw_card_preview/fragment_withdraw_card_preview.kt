// Accessors for the views of res/layout/fragment_withdraw_card_preview.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_withdraw_card_preview

import veldalin.wallet.nambaone.R

/**
 * container is cast to ConstraintLayout here, so callers may use ConstraintLayout members
 * directly. If the view under R.id.container has a different class, this read fails with
 * ClassCastException.
 */
val android.app.Activity.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
/**
 * The fragment getters in this file unwrap view with !!, so they throw NullPointerException when
 * the fragment's view has not been created yet or has already been destroyed.
 */
val androidx.fragment.app.Fragment.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * rowItemView and paymentMethodView share a type but use separate ids, each resolved by its own
 * walk on every access.
 */
val android.app.Activity.rowItemView: veldalin.wallet.nambaone.uikit.widget.RowItemView
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.rowItemView)
val androidx.fragment.app.Fragment.rowItemView: veldalin.wallet.nambaone.uikit.widget.RowItemView
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.rowItemView)
/**
 * editText is cast to the uikit text field type, not to android.widget.EditText, so EditText
 * members are available only if that type provides them.
 */
val android.app.Activity.editText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.editText)
val androidx.fragment.app.Fragment.editText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.editText)
val android.app.Activity.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.RowItemView
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.paymentMethodView)
val androidx.fragment.app.Fragment.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.RowItemView
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.paymentMethodView)
/**
 * progressButton is looked up anew on each read, so toggling its state repeatedly in one handler
 * repeats the search each time.
 */
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
/**
 * fullScreenProgressBar is a ProgressBar here but a plain View in the top-up accessors, so
 * importing the other package changes which members compile.
 */
val android.app.Activity.fullScreenProgressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.fullScreenProgressBar)
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.widget.ProgressBar
    get() = view!!.findViewById<android.widget.ProgressBar>(R.id.fullScreenProgressBar)
