/*
 * Applies the bottom system-window inset as the bottom padding of the services RecyclerView and
 * returns the insets as received. The RecyclerView is found in the fragment's root view, not taken
 * from the view v that the listener is attached to.
 */
package app.ui.services.list;

import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import veldalin.wallet.nambaone.R;

public final class ServicesInsetsListener implements View.OnApplyWindowInsetsListener
{
    public final Fragment fragment;

    public ServicesInsetsListener(Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        Fragment servicesFragment = this.fragment;

        View view = servicesFragment.getView();
        View view_servicesRecyclerView = view == null ? null : view.findViewById(R.id.servicesRecyclerView);

        // Only the bottom inset is used. For example, a 48 px inset gives the list 48 px of bottom
        // padding, replacing any earlier value.
        int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();

        // Keeps the list content above the navigation bar, other paddings stay as they are
        view_servicesRecyclerView.setPadding(view_servicesRecyclerView.getPaddingLeft(), view_servicesRecyclerView.getPaddingTop(), view_servicesRecyclerView.getPaddingRight(), systemWindowInsetBottom);
        return insets;
    }
}
