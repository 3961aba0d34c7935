/*
 * Shows or hides a gallery page's progress bar based on the position reported by a gestures
 * ViewPositionAnimator. The bar is looked up in the page holder's item view on every update.
 */
package app.merchant.info;

import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kg.nambaway.client.R;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator.PositionUpdateListener;

public final class ProgressListener implements PositionUpdateListener {
  public final MerchantGalleryAdapter.PhotoPageHolder itemView;

  @Override
  public final void onPositionUpdate(float f, boolean z2) {
    MerchantGalleryAdapter.PhotoPageHolder photoPageHolder = this.itemView;
    Intrinsics.checkNotNullParameter(photoPageHolder, "this$0");
    ProgressBar progressBar = (ProgressBar) photoPageHolder.itemView.findViewById(R.id.progressBar);
    Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.progressBar");
    // Visible only when the value is exactly 1, invisible otherwise.
    progressBar.setVisibility(f != 1.0f ? 4 : 0);
  }

  public ProgressListener(MerchantGalleryAdapter.PhotoPageHolder photoPageHolder) {
    this.itemView = photoPageHolder;
  }
}
