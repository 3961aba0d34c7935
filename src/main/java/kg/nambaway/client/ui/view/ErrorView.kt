/*
 * Inflates the error layout into itself and forwards taps on its try-again button to an optional
 * ErrorListener.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout

import kg.nambaway.client.R
import kg.nambaway.client.ui.view.tools.ErrorListener

class ErrorView : RelativeLayout {
    /**
     * While this is null, taps on the button do nothing.
     */
    var errorListener: ErrorListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
        findViewById<Button>(R.id.button_try_again).setOnClickListener {
            // The literal "ErrorView" tells the listener where the click came from.
            errorListener?.onTryAgainClicked("ErrorView")
        }
    }
}
