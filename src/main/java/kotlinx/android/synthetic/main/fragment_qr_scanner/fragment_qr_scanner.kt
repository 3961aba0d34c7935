// Stands where the synthetic view accessors for layout fragment_qr_scanner stood.
package kotlinx.android.synthetic.main.fragment_qr_scanner

import veldalin.wallet.nambaone.R

/**
 * paymentLayout, transferLayout and qrCodeLayout are three separate LinearLayout lookups. Each
 * getter searches the hierarchy independently of the others.
 */
val android.app.Activity.paymentLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.paymentLayout)
/**
 * Inside a fragment this searches only the fragment's root view. A view with the same id elsewhere
 * in the activity is not returned.
 */
val androidx.fragment.app.Fragment.paymentLayout: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.paymentLayout)
val android.app.Activity.transferLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.transferLayout)
val androidx.fragment.app.Fragment.transferLayout: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.transferLayout)
val android.app.Activity.qrCodeLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.qrCodeLayout)
val androidx.fragment.app.Fragment.qrCodeLayout: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.qrCodeLayout)
/**
 * flashImageView and galleryImageView are plain ImageViews. Any click handling is set on them
 * through View listeners by the caller.
 */
val android.app.Activity.flashImageView: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.flashImageView)
val androidx.fragment.app.Fragment.flashImageView: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.flashImageView)
val android.app.Activity.galleryImageView: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.galleryImageView)
val androidx.fragment.app.Fragment.galleryImageView: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.galleryImageView)
/**
 * barcodeView is typed as the ZXing scanner view from the me.dm7 barcode scanner library. Reading
 * it performs only the lookup and does not start or stop the camera, which remains the caller's
 * job through that view's own methods.
 */
val android.app.Activity.barcodeView: me.dm7.barcodescanner.zxing.ZXingScannerView get() = findViewById<me.dm7.barcodescanner.zxing.ZXingScannerView>(R.id.barcodeView)
/**
 * A scanner result or other callback that can arrive after onDestroyView would make this read
 * throw from requireView. Such paths need to check that the fragment's view exists before touching
 * it.
 */
val androidx.fragment.app.Fragment.barcodeView: me.dm7.barcodescanner.zxing.ZXingScannerView get() = requireView().findViewById<me.dm7.barcodescanner.zxing.ZXingScannerView>(R.id.barcodeView)
/**
 * cameraPermissionDeniedPlaceholder is declared only as a View. Toggling its visibility is the
 * only thing reachable without a cast.
 */
val android.app.Activity.cameraPermissionDeniedPlaceholder: android.view.View get() = findViewById<android.view.View>(R.id.cameraPermissionDeniedPlaceholder)
val androidx.fragment.app.Fragment.cameraPermissionDeniedPlaceholder: android.view.View get() = requireView().findViewById<android.view.View>(R.id.cameraPermissionDeniedPlaceholder)
/**
 * cameraPermissionRequestButton is an android.widget.Button. The view inflated for this id must be
 * a Button or a subclass for the typed lookup to succeed.
 */
val android.app.Activity.cameraPermissionRequestButton: android.widget.Button get() = findViewById<android.widget.Button>(R.id.cameraPermissionRequestButton)
val androidx.fragment.app.Fragment.cameraPermissionRequestButton: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.cameraPermissionRequestButton)
/**
 * container is a ViewGroup in this package, the same type fragment_patent_preview and
 * fragment_tariff_limit use for that name.
 */
val android.app.Activity.container: android.view.ViewGroup get() = findViewById<android.view.ViewGroup>(R.id.container)
val androidx.fragment.app.Fragment.container: android.view.ViewGroup get() = requireView().findViewById<android.view.ViewGroup>(R.id.container)
val android.app.Activity.bottomTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.bottomTextView)
/**
 * progress is declared as a ProgressBar, so its ProgressBar members are reachable directly.
 */
val android.app.Activity.progress: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progress)
val androidx.fragment.app.Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progress)
