// Accessors for the views of res/layout/fragment_generate_qr.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_generate_qr

import veldalin.wallet.nambaone.R

/**
 * Provides the fragment_generate_qr views on both Activity and Fragment receivers, with the
 * receiver type choosing the overload. Activity getters search the window content and need the
 * layout set as content. Fragment getters dereference view with !!, so reading one before
 * onCreateView returns or after onDestroyView throws NullPointerException. Nothing is cached, and
 * each read walks the tree again.
 */
val android.app.Activity.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
val androidx.fragment.app.Fragment.container: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * This getter draws nothing. Whatever image the screen shows is set on the returned ImageView by
 * the caller.
 */
val android.app.Activity.qrImageView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.qrImageView)
val androidx.fragment.app.Fragment.qrImageView: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.qrImageView)
val android.app.Activity.commentTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.commentTextView)
val androidx.fragment.app.Fragment.commentTextView: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.commentTextView)
/**
 * topButton and shareButton are declared as TextView, so Button-specific members are not available
 * without a cast.
 */
val android.app.Activity.topButton: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.topButton)
val androidx.fragment.app.Fragment.topButton: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.topButton)
val android.app.Activity.shareButton: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.shareButton)
val androidx.fragment.app.Fragment.shareButton: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.shareButton)
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
/**
 * progressBar is also declared for both receivers in the fragment_feature_identify package, so a
 * file can import it from only one of the two.
 */
val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)
val androidx.fragment.app.Fragment.progressBar: android.widget.ProgressBar
    get() = view!!.findViewById<android.widget.ProgressBar>(R.id.progressBar)
