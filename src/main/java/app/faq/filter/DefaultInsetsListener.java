package app.faq.filter;

import android.view.View;
import android.view.WindowInsets;

/**
 * Holds no state, so one shared instance serves every view.
 */
public final class DefaultInsetsListener implements View.OnApplyWindowInsetsListener
{
    public static final DefaultInsetsListener instance = new DefaultInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();

        // Moves the content below the status bar, other paddings stay as they are
        v.setPadding(v.getPaddingLeft(), systemWindowInsetTop, v.getPaddingRight(), v.getPaddingBottom());
        // Top padding is overwritten, not added to, so repeated dispatches never stack; insets
        // pass on unconsumed.
        return insets;
    }
}
