// Accessors for the views of res/layout/fragment_scan_passport_preview.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_scan_passport_preview

import veldalin.wallet.nambaone.R

/**
 * parentLayout is the ConstraintLayout found by R.id.parentLayout. Constraint changes made through
 * it affect only the live hierarchy it belongs to.
 */
val android.app.Activity.parentLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.parentLayout)
/**
 * This goes through view!!, so it throws NullPointerException when the fragment has no view.
 */
val androidx.fragment.app.Fragment.parentLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.parentLayout)
/**
 * toolbar here is the AndroidX Toolbar type, the same type fragment_tariff_limit_info uses for its
 * toolbar.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
/**
 * imagePhotoView is a plain ImageView. Loading a bitmap into it is done by the caller, not by this
 * getter.
 */
val android.app.Activity.imagePhotoView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imagePhotoView)
val androidx.fragment.app.Fragment.imagePhotoView: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.imagePhotoView)
/**
 * captionContainer is typed as a LinearLayout, so adding or removing children goes through
 * ViewGroup members.
 */
val android.app.Activity.captionContainer: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.captionContainer)
val androidx.fragment.app.Fragment.captionContainer: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.captionContainer)
/**
 * leftButton and rightButton are declared as TextViews even though their names suggest buttons.
 * Click listeners attach through View.
 */
val android.app.Activity.leftButton: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.leftButton)
val androidx.fragment.app.Fragment.leftButton: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.leftButton)
val android.app.Activity.rightButton: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rightButton)
val androidx.fragment.app.Fragment.rightButton: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.rightButton)
