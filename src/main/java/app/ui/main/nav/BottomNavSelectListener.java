/*
 * Switches HomeFragment's tab when a bottom navigation item is selected, passing the item's id to
 * selectTab.
 */
package app.ui.main.nav;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeFragment fragment;

    public BottomNavSelectListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.selectTab(it.getItemId());
        // Returning true tells BottomNavigationView to show the item as selected; false would
        // leave the highlight unchanged.
        return true;
    }
}
