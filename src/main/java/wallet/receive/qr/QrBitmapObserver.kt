/*
 * Property delegate for the presenter's QR bitmap that updates the screen after each assignment: a
 * non-null bitmap is shown in qrImageView, and progressButton is enabled only while a bitmap is
 * held.
 */
package wallet.receive.qr

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class QrBitmapObserver(
    private val presenter: ReceiveIncomePresenter
) : ObservableProperty<Bitmap?>(null) {

    override fun afterChange(property: KProperty<*>, oldValue: Bitmap?, newValue: Bitmap?) {
        // Nothing is touched when the presenter's view is not a ReceiveIncomeFragment.
        val fragment = presenter.view as? ReceiveIncomeFragment

        if (newValue != null && fragment != null) {
            fragment.requireView().findViewById<ImageView>(R.id.qrImageView).setImageBitmap(newValue)
        }

        if (fragment != null) {
            fragment.requireView().findViewById<ProgressButton>(R.id.progressButton).isEnabled = newValue != null
        }
    }
}
