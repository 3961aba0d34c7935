/*
 * Builds a payment-method row from an inflated layout whose title and arrow can be hidden through
 * XML attributes. Callers fill it in with setContent, which can be called repeatedly and only
 * rewrites the two texts and the image.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R

class PaymentMethodPicker(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    init {
        // Drawing is clipped to the children's bounds, the padding and the outline.
        setClipChildren(true)
        setClipToOutline(true)
        setClipToPadding(true)
        View.inflate(context, R.layout.widget_payment_method_picker, this)
        val options =
            context.obtainStyledAttributes(attrs, R.styleable.PaymentMethodPicker)


        // Index 0 toggles the title and index 1 the arrow; both default to true, so an unset
        // attribute keeps the view shown.
        val showTitle = options.getBoolean(0, true)
        findViewById<TextView>(R.id.titleTextView)
            .visibility = if (showTitle) View.VISIBLE else View.GONE

        val showArrow = options.getBoolean(1, true)
        findViewById<ImageView>(R.id.arrowImageView)
            .visibility = if (!showArrow) View.GONE else View.VISIBLE

        options.recycle()
    }

    fun setContent(title: String, desc: String, imageRes: Int) {
        findViewById<TextView>(R.id.topTextView).text = title
        findViewById<TextView>(R.id.bottomTextView).text = desc
        // imageRes goes to the image view only as a placeholder, together with 0.
        findViewById<ImageWithPlaceholderView>(R.id.imageView)
            .setPlaceholderResource(imageRes, 0)
    }
}
