/*
 * On click, clears the filter choice by passing null to the owning dialog's filter selection
 * method.
 */
package app.cafe.menu.reset;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
  public final CafeFilterDialog owner;

  public ResetClickListener(CafeFilterDialog cafeFilterDialog) {
    owner = cafeFilterDialog;
  }

  @Override
  public final void onClick(View v) {
    owner.selectFilter(null);
  }
}
