package app.wallet.card;

import a0.e0.FilteringSequence;
import a0.e0.Sequence;
import a0.e0.SequencesKt;
import a0.e0.f;
import a0.e0.t_2;
import a0.z.c.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import extensions.ViewGroups;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView;
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView;

import app.analytics.NavigationKt;

public final class AppBarOffsetListener implements AppBarLayout.d {
  public final WalletHeaderView header;

  public AppBarOffsetListener(final WalletHeaderView header) {
    this.header = header;
  }

  // Scales the header button icons down (to at least 70%) and shifts them as the app bar collapses.
  @Override
  public final void a(final AppBarLayout appBarLayout, final int verticalOffset) {
    final LinearLayout linearLayout = this.header;
    final int initialOffset = WalletHeaderView.initialOffset;
    Intrinsics.e(linearLayout, "this$0");
    // The offset is divided by three times the scroll range. With range 200 and offset -90, scale
    // = 1 - 90/600 = 0.85. At offset -200 it is 0.667, clamped to 0.7.
    final float range = 3.0f * appBarLayout.getTotalScrollRange();
    final float one = 1.0f;
    // A zero scroll range makes this float division yield NaN or infinity rather than throw.
    float scale = verticalOffset / range + one;
    if (scale < 0.7f) {
      scale = 0.7f;
    }
    final FrameLayout buttonsView = (FrameLayout)linearLayout.findViewById(R.id.buttonsView);
    Intrinsics.d(buttonsView, "buttonsView");
    final View firstChild = SequencesKt.f(ViewGroups.getChildren(buttonsView));
    if (firstChild != null) {
      // Only this child is searched, and it must be a ConstraintLayout or the cast throws.
      // Children of any other type are skipped by the filter.
      final Sequence children = ViewGroups.getChildren((ConstraintLayout)firstChild);
      Intrinsics.e(children, "$this$filterIsInstance");
      Intrinsics.e(ImageWithPlaceholderView.class, "klass");
      final FilteringSequence images = (FilteringSequence)SequencesKt.filter(children, new t_2(ImageWithPlaceholderView.class));
      final f iterator = new f(images);
      while (iterator.hasNext()) {
        final ImageWithPlaceholderView imageWithPlaceholderView = (ImageWithPlaceholderView)iterator.next();
        imageWithPlaceholderView.setScaleX(scale);
        imageWithPlaceholderView.setScaleY(scale);
        final float shift = NavigationKt.dpToPx(firstChild, 16);
        // The icons shift by (1 - scale) of 16 dp. With shift 32 px and scale 0.85, that gives 4.8
        // px down.
        float factor = one - scale;
        // A non-negative offset gives scale >= 1, so negating keeps the translation non-negative.
        if (verticalOffset >= 0) {
          factor = -factor;
        }
        imageWithPlaceholderView.setTranslationY(shift * factor);
      }
    }
  }
}
