/*
 * Closes PassportPreviewFragment when the view is clicked by popping that fragment from
 * navigation; the clicked view is ignored, so any button can carry this listener.
 */
package app.scan.passport;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.analytics.NavigationKt;

public final class NavigateClickListener implements View.OnClickListener {
    public final PassportPreviewFragment fragment;

    public NavigateClickListener(PassportPreviewFragment passportPreviewFragment) {
        this.fragment = passportPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        PassportPreviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
    }
}
