/*
 * On any dialog button, takes the host ActionDialogFragment's context and passes it to the
 * ActionDialogFragment companion's open method.
 */
package app.ui.dialog.action;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class RequireContextDialogClickListener implements DialogInterface.OnClickListener {
    public final ActionDialogFragment host;

    public RequireContextDialogClickListener(ActionDialogFragment fragment) {
        this.host = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActionDialogFragment.Companion companion = ActionDialogFragment.Companion;
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click arriving after detachment fails here instead of opening anything.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        companion.open(requireContext);
    }
}
