/*
 * While an animation runs, a PinCodeView's dots take the theme's error-on-primary color. When the
 * animation ends, the color is reset and a completion callback runs.
 */
package app.pincode.animation

import android.view.animation.Animation
import app.ui.util.resolveThemeAttrResource
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.pincode.PinCodeView

class PinCodeAnimationListener(
  private val pinCodeView: PinCodeView,
  private val onFinished: () -> Unit
) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation?) {
    pinCodeView.setDotsColor(pinCodeView.resolveThemeAttrResource(R.attr.colorErrorOnPrimary))
  }

  override fun onAnimationEnd(animation: Animation?) {
    // The dots color is set to null before onFinished is called, so the callback runs after the
    // error color is removed.
    pinCodeView.setDotsColor(null)

    onFinished()
  }

  override fun onAnimationRepeat(animation: Animation?) = Unit

}
