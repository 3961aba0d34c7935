package app.ui.services.list;

import android.view.View;
import android.view.WindowInsets;

/**
 * Holds no state, so a single shared instance serves every view.
 */
public final class DefaultListInsetsListener implements View.OnApplyWindowInsetsListener
{
    public static final DefaultListInsetsListener instance = new DefaultListInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();

        // Moves the content below the status bar, other paddings stay as they are
        v.setPadding(v.getPaddingLeft(), systemWindowInsetTop, v.getPaddingRight(), v.getPaddingBottom());
        // Replacing, not adding to, the top padding keeps repeated dispatches from growing it;
        // insets pass on unconsumed.
        return insets;
    }
}
