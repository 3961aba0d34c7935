// Accessors for the views of res/layout/dialog_favorite_contact.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.dialog_favorite_contact

import veldalin.wallet.nambaone.R

/**
 * Looks up the dialog_favorite_contact views either from an Activity whose content is that layout
 * or from a Fragment that inflated it, with one property pair per id resolved by the receiver
 * type. The Activity variants search the window content, so they only work after setContentView
 * has run. The Fragment variants go through view!!, which throws NullPointerException whenever the
 * fragment has no view, that is before onCreateView returns or after onDestroyView.
 */
val android.app.Activity.containerView: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.containerView)
/**
 * Inside a Fragment this overload is chosen over the Activity one because the receiver is the
 * Fragment itself, and it may only be read while the fragment's view exists.
 */
val androidx.fragment.app.Fragment.containerView: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.containerView)
val android.app.Activity.closeImageView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.closeImageView)
val androidx.fragment.app.Fragment.closeImageView: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.closeImageView)
val android.app.Activity.nameTextFiled: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.nameTextFiled)
val androidx.fragment.app.Fragment.nameTextFiled: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.nameTextFiled)
val android.app.Activity.phoneTextField: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.phoneTextField)
val androidx.fragment.app.Fragment.phoneTextField: veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.phoneTextField)
val android.app.Activity.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
val androidx.fragment.app.Fragment.applyButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.applyButton)
