/*
 * Gives the tariff limit screen's action bar a top padding equal to the top system-window inset
 * each time insets arrive, and returns the insets unchanged.
 */
package app.ui.settings.actionbar;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener
{
    public final TariffLimitFragment fragment;

    public ActionBarInsetsListener(TariffLimitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        TariffLimitFragment tariffLimitFragment = this.fragment;

        View view = tariffLimitFragment.getView();
        View view_actionBar = view == null ? null : view.findViewById(R.id.actionBar);

        // The inset replaces the existing top padding instead of adding to it, so repeated inset
        // passes do not pile up: for example, 24 px stays 24 px.
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();

        // Moves the action bar below the status bar, other paddings stay as they are
        view_actionBar.setPadding(view_actionBar.getPaddingLeft(), systemWindowInsetTop, view_actionBar.getPaddingRight(), view_actionBar.getPaddingBottom());
        return insets;
    }
}
