/*
 * Passes each position value from a gestures ViewPositionAnimator directly to the merchant info
 * fragment's setBackgroundAlpha. The background therefore follows the animation on every update,
 * with no conversion in between.
 */
package app.merchant.info;

import kotlin.jvm.internal.Intrinsics;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator.PositionUpdateListener;

public final class ProgressUpdateListener implements PositionUpdateListener {
  public final MerchantInfoFragment screen;

  @Override
  public final void onPositionUpdate(float f, boolean z2) {
    MerchantInfoFragment merchantInfoFragment = this.screen;
    Intrinsics.checkNotNullParameter(merchantInfoFragment, "this$0");
    merchantInfoFragment.setBackgroundAlpha(f);
  }

  public ProgressUpdateListener(MerchantInfoFragment merchantInfoFragment) {
    this.screen = merchantInfoFragment;
  }
}
