/*
 * Click handler that pops its FavoriteContactFragment through NavigationKt.popFragment. The view
 * that was clicked is not used.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.analytics.NavigationKt;

public final class ActionClickListener implements View.OnClickListener {
    public final FavoriteContactFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The field is copied to a local variable before the Kotlin null check, which throws if it
        // is null.
        FavoriteContactFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
    }

    public ActionClickListener(FavoriteContactFragment fragment) {
        this.fragment = fragment;
    }
}
