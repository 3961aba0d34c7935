/*
 * Drives the wallet header's button icons from the collapse state of an AppBarLayout. On each
 * offset change it finds every ImageWithPlaceholderView directly inside the first child of
 * buttonsView, scales it and moves it vertically. The listener keeps only the header it was built
 * with and looks the views up again on every callback.
 */
package app.wallet.card;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import androidx.core.view.ViewGroupKt;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import android.view.View;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView;
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView;

import app.analytics.NavigationKt;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  public final WalletHeaderView header;

  public AppBarOffsetListener(final WalletHeaderView header) {
    this.header = header;
  }

  // Scales the header button icons down (to at least 70%) and shifts them as the app bar collapses.
  @Override
  public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
    final LinearLayout linearLayout = this.header;
    final int initialOffset = 0; // the header starts unscrolled (WalletHeaderView keeps its own copy private)
    Intrinsics.checkNotNullParameter(linearLayout, "this$0");
    // verticalOffset runs from 0 down to minus the total scroll range. Tripling the range means a
    // full collapse reaches only about a third of the shrink. With a range of 300, offset -150
    // gives 1 - 150/900 ≈ 0.83, and -300 gives ≈ 0.67, which the clamp raises to 0.7.
    final float range = 3.0f * appBarLayout.getTotalScrollRange();
    final float one = 1.0f;
    float scale = verticalOffset / range + one;
    if (scale < 0.7f) {
      scale = 0.7f;
    }
    final FrameLayout buttonsView = (FrameLayout)linearLayout.findViewById(R.id.buttonsView);
    Intrinsics.checkNotNullExpressionValue(buttonsView, "buttonsView");
    final View firstChild = SequencesKt.firstOrNull(ViewGroupKt.getChildren(buttonsView));
    if (firstChild != null) {
      // The cast assumes the first child is a ConstraintLayout; any other type throws
      // ClassCastException. Only its direct children are searched.
      final Sequence<View> children = ViewGroupKt.getChildren((ConstraintLayout)firstChild);
      Intrinsics.checkNotNullParameter(children, "$this$filterIsInstance");
      Intrinsics.checkNotNullParameter(ImageWithPlaceholderView.class, "klass");
      final Sequence<ImageWithPlaceholderView> images = SequencesKt.filterIsInstance(children, ImageWithPlaceholderView.class);
      final Iterator<ImageWithPlaceholderView> iterator = images.iterator();
      while (iterator.hasNext()) {
        final ImageWithPlaceholderView imageWithPlaceholderView = (ImageWithPlaceholderView)iterator.next();
        imageWithPlaceholderView.setScaleX(scale);
        imageWithPlaceholderView.setScaleY(scale);
        final float shift = NavigationKt.viewDpToPx(firstChild, 16);
        // Icons move down by 16 dp times the scale lost, so at most 0.3 × 16 = 4.8 dp. At offset 0
        // the scale is 1 and no shift applies.
        float factor = one - scale;
        if (verticalOffset >= 0) {
          factor = -factor;
        }
        imageWithPlaceholderView.setTranslationY(shift * factor);
      }
    }
  }
}
