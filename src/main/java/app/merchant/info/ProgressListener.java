package app.merchant.info;

import android.widget.ProgressBar;

import a0.z.c.Intrinsics;
import kg.nambaway.client.R;
import v.b.a.o.h;

public final class ProgressListener implements h {
  public final MerchantGalleryAdapter.PhotoPageHolder itemView;

  @Override
  public final void a(float f, boolean z2) {
    MerchantGalleryAdapter.PhotoPageHolder photoPageHolder = this.itemView;
    Intrinsics.e(photoPageHolder, "this$0");
    // The bar is looked up on the holder's view at every callback rather than cached; the boolean
    // argument is never used.
    ProgressBar progressBar = (ProgressBar) photoPageHolder.a.findViewById(R.id.progressBar);
    Intrinsics.d(progressBar, "itemView.progressBar");
    // Visible only when the value is exactly 1, invisible otherwise.
    progressBar.setVisibility(f != 1.0f ? 4 : 0);
  }

  public ProgressListener(MerchantGalleryAdapter.PhotoPageHolder photoPageHolder) {
    this.itemView = photoPageHolder;
  }
}
