/*
 * Closes the about screen when clicked by popping the host AboutFragment off the navigation stack;
 * the clicked view is not read.
 */
package app.feature.help.about;

import android.view.View;

import app.analytics.NavigationKt;

public final class HostClickListener implements View.OnClickListener
{

    public final AboutFragment host;

    public HostClickListener(AboutFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View v)
    {
        NavigationKt.popFragment(this.host);
    }
}
