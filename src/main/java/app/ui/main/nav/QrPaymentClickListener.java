/*
 * Opens the QR payment tab from a button outside the bottom navigation: it logs a
 * main_payment_button analytics event, selects the itemQr tab in HomeFragment and marks the
 * matching bottom navigation item as checked.
 */
package app.ui.main.nav;

import kotlin.jvm.internal.Intrinsics;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import veldalin.wallet.nambaone.R;

public final class QrPaymentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public QrPaymentClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((HomeAnalyticsPresenter) fragment.analyticsPresenter.getValue()).analyticsInteractor.getTracker().trackEvent("main_payment_button", null);
        fragment.selectTab(R.id.itemQr);
        View view = fragment.getView();
        View bottomNavigation = view == null ? null : view.findViewById(R.id.bottomNavigation);
        Menu menu = ((BottomNavigationView) bottomNavigation).getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "bottomNavigation.menu");
        // Index 2 is the third menu item; it is checked here because this click bypasses
        // BottomNavigationView's own item selection, so the bar would otherwise keep its old
        // highlight.
        MenuItem item = menu.getItem(2);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
        item.setChecked(true);
    }
}
