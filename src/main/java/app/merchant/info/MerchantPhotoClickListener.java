/*
 * Click handler tied to one merchant photo. On a click it passes that photo and the holder's
 * adapter position to the holder's item-click callback.
 */
package app.merchant.info;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto;

public final class MerchantPhotoClickListener implements View.OnClickListener {
  public final PhotoViewHolder adapter;
  public final MerchantPhoto photo;

  @Override
  public final void onClick(View view) {
    PhotoViewHolder photoViewHolder = this.adapter;
    MerchantPhoto merchantPhoto = this.photo;
    Intrinsics.checkNotNullParameter(photoViewHolder, "this$0");
    Intrinsics.checkNotNullParameter(merchantPhoto, "$item");
    // The position is read when the click happens, not when the listener was created, so it
    // follows any later move of the item.
    photoViewHolder.getOnItemClickListener().invoke(merchantPhoto, photoViewHolder.getAdapterPosition());
  }

  public MerchantPhotoClickListener(PhotoViewHolder photoViewHolder, MerchantPhoto merchantPhoto) {
    this.adapter = photoViewHolder;
    this.photo = merchantPhoto;
  }
}
