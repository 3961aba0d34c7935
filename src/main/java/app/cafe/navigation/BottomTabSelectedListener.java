/*
 * Keeps the view pager in step with the bottom navigation. On each selection it looks up the
 * navigation view in the owning fragment's view and finds the item's position in its menu. It then
 * sets the pager to that position and returns true so the tab shows as selected.
 */
package app.cafe.navigation;

import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import veldalin.wallet.nambaone.R;

import androidx.appcompat.view.menu.MenuBuilder;

public final class BottomTabSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
  public final FoodOrderFragment owner;

  public BottomTabSelectedListener(FoodOrderFragment mainActivity) {
    owner = mainActivity;
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem item) {
    View root = owner.getView();
    // Position of the selected tab in the bottom menu selects the matching page.
    int index = ((MenuBuilder) ((BottomNavigationView) (root == null ? null : root.findViewById(R.id.bottomNavigation))).getMenu())
        .findItemIndex(item.getItemId());
    // The fragment's view is read again here, and the menu position is used as the page number:
    // the third tab, index 2, opens page 2.
    View root1 = owner.getView();
    ((ViewPager) (root1 != null ? root1.findViewById(kg.nambaway.client.R.id.viewPager) : null)).setCurrentItem(index);
    return true;
  }
}
