/*
 * Pads the agent agreement screen for system bars: the action bar, looked up in the fragment's
 * current view on each dispatch, gets the top inset, and the view the insets arrive at gets the
 * bottom inset through a BridgeUtils helper whose result is returned.
 */
package agent.agreement.presenter;

import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import app.bridge.BridgeUtils;
import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;

public final class FragmentInsetsListener implements View.OnApplyWindowInsetsListener {
    public final AgentAgreementFragment owner;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Fragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view2 = fragment.getView();
        // With no fragment view, actionBar is null and the Kotlin check on the next line throws
        // NullPointerException.
        View actionBar = view2 == null ? null : view2.findViewById(R.id.actionBar);
        Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        // Top padding is replaced, not added: a 63px inset gives top 63 however often insets
        // arrive, while left, right and bottom keep their values.
        actionBar.setPadding(actionBar.getPaddingLeft(), systemWindowInsetTop, actionBar.getPaddingRight(), actionBar.getPaddingBottom());
        Intrinsics.checkNotNullExpressionValue(view, "view");
        int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
        return BridgeUtils.applyPaddingExceptRightAndConsume(view, view.getPaddingLeft(), view.getPaddingTop(), systemWindowInsetBottom, insets);
    }

    public FragmentInsetsListener(AgentAgreementFragment agentAgreementFragment) {
        this.owner = agentAgreementFragment;
    }
}
