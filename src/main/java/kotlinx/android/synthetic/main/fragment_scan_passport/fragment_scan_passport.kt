// Accessors for the views of res/layout/fragment_scan_passport.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_scan_passport

import veldalin.wallet.nambaone.R

/**
 * uikitCameraView is declared as the uikit camera view type. Whatever preview or capture lifecycle
 * it has belongs to that class, not to this lookup.
 */
val android.app.Activity.uikitCameraView: veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView
    get() = findViewById<veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView>(R.id.uikitCameraView)
/**
 * The Fragment getters in this file use view!!, so a read outside the fragment's view lifetime
 * throws NullPointerException.
 */
val androidx.fragment.app.Fragment.uikitCameraView: veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView>(R.id.uikitCameraView)
/**
 * maskView is a plain ImageView. Any overlay image it shows is set by the layout or by the caller.
 */
val android.app.Activity.maskView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.maskView)
val androidx.fragment.app.Fragment.maskView: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.maskView)
/**
 * Despite the name actionButtons, the declared type is the SimpleCaptureFrame class from the
 * camera frames package, not a button. Callers get only that class's members.
 */
val android.app.Activity.actionButtons: veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame
    get() = findViewById<veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame>(R.id.actionButtons)
val androidx.fragment.app.Fragment.actionButtons: veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame
    get() = view!!.findViewById<veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame>(R.id.actionButtons)
/**
 * topTextView is a plain TextView in this package, while fragment_spp_payload declares the same
 * name with the custom text-field type.
 */
val android.app.Activity.topTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.topTextView)
val androidx.fragment.app.Fragment.topTextView: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.topTextView)
/**
 * closeButton and galleryButton are ImageViews, not Buttons. Clicks are handled through the
 * listener every View supports.
 */
val android.app.Activity.closeButton: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.closeButton)
val androidx.fragment.app.Fragment.closeButton: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.closeButton)
val android.app.Activity.galleryButton: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.galleryButton)
/**
 * Each read repeats the search in the fragment's root view, so keep a local when using the view
 * several times in one method.
 */
val androidx.fragment.app.Fragment.galleryButton: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.galleryButton)
