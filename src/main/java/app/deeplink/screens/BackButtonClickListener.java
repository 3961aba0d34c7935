/*
 * Handles a click on ComingSoonFragment's back button by popping that fragment off the navigation
 * stack through NavigationKt.popFragment; the clicked view is not used.
 */
package app.deeplink.screens;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.analytics.NavigationKt;

public final class BackButtonClickListener implements View.OnClickListener {
    public final ComingSoonFragment fragment;

    public BackButtonClickListener(ComingSoonFragment comingSoonFragment) {
        this.fragment = comingSoonFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
    }
}
