package app.merchant.info;

import a0.z.c.Intrinsics;
import v.b.a.o.h;

public final class ProgressUpdateListener implements h {
  public final MerchantInfoFragment screen;

  @Override
  public final void a(float f, boolean z2) {
    MerchantInfoFragment merchantInfoFragment = this.screen;
    Intrinsics.e(merchantInfoFragment, "this$0");
    MerchantInfoFragment.Companion companion = MerchantInfoFragment.Companion;
    // The progress value goes straight to the background alpha without scaling; the boolean
    // argument is ignored.
    merchantInfoFragment.setBackgroundAlpha(f);
  }

  public ProgressUpdateListener(MerchantInfoFragment merchantInfoFragment) {
    this.screen = merchantInfoFragment;
  }
}
