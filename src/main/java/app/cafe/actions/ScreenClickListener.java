/*
 * Navigates back when the view is clicked, by calling the shared back-navigation helper with the
 * owning fragment.
 */
package app.cafe.actions;

import android.view.View;

import app.analytics.NavigationKt;

public final class ScreenClickListener implements View.OnClickListener {
  public final CafeInfoFragment owner;

  public ScreenClickListener(CafeInfoFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onClick(View v) {
    NavigationKt.navigateBack(owner);
  }
}
