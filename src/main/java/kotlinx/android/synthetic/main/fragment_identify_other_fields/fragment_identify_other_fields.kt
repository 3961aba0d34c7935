// Accessors for the views of res/layout/fragment_identify_other_fields.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_identify_other_fields

import veldalin.wallet.nambaone.R

/**
 * Looks up the fragment_identify_other_fields views from an Activity or a Fragment, with one pair
 * of same-named properties per id. Activity getters need the layout set as the window content.
 * Fragment getters use view!! and throw NullPointerException whenever the fragment has no view.
 * Every read repeats findViewById, and a view of a different class under an id throws
 * ClassCastException.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)

val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)

/**
 * stepView returns the project's FillableBoxesView from the identity UI package. The layout must
 * declare that class or a subclass for the cast to hold.
 */
val android.app.Activity.stepView: veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
    get() = findViewById<veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView>(R.id.stepView)

val androidx.fragment.app.Fragment.stepView: veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
    get() = view!!.findViewById<veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView>(R.id.stepView)

/**
 * occupationEditText, genderEditText and emailEditText are typed VeldalinTextField, not EditText,
 * so only that class's members are available on them.
 */
val android.app.Activity.occupationEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.occupationEditText)

val androidx.fragment.app.Fragment.occupationEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.occupationEditText)

val android.app.Activity.genderEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.genderEditText)

val androidx.fragment.app.Fragment.genderEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.genderEditText)

val android.app.Activity.emailEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.emailEditText)

val androidx.fragment.app.Fragment.emailEditText: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.emailEditText)

val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)

val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)

/**
 * fullScreenProgressBar is a FrameLayout, not a ProgressBar, so it is shown or hidden through View
 * members such as visibility rather than through progress calls.
 */
val android.app.Activity.fullScreenProgressBar: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fullScreenProgressBar)

val androidx.fragment.app.Fragment.fullScreenProgressBar: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fullScreenProgressBar)
