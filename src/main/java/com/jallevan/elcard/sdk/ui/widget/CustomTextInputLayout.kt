/*
 * TextInputLayout that sets the SDK's error text style when created and keeps only EditText or
 * FrameLayout children passed to the three-argument addView.
 */
package com.jallevan.elcard.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import veldalin.wallet.nambaone.R

internal class CustomTextInputLayout(context: Context, attributeSet: AttributeSet?)
    : TextInputLayout(context, attributeSet, 0) {

    init {
        setErrorTextAppearance(R.style.EcErrorTextAppearance)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Any other child type is not added, because this when has no else branch.
        when (child) {
            is EditText, is FrameLayout -> {
                super.addView(child, index, params)
            }
        }
    }

}
