/*
 * Pads the fragment's action bar at the top by the system window's top inset, keeps its own left
 * and right padding, and returns whatever the shared helper yields after applying that padding and
 * consuming the insets.
 */
package app.agent.feed;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;
import app.bridge.BridgeUtils;

public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override public final WindowInsets onApplyWindowInsets(View it, WindowInsets insets) {
        View actionBar = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.actionBar);
        int top = insets.getSystemWindowInsetTop();
        return BridgeUtils.applyPaddingExceptBottomAndConsume(actionBar, actionBar.getPaddingLeft(), top, actionBar.getPaddingRight(), insets);
    }

    public final AgentFeedFragment fragment;

    public ActionBarInsetsListener(AgentFeedFragment fragment) {
        this.fragment = fragment;
    }
}
