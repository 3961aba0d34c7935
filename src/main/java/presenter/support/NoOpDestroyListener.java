/*
 * One shared OnDestroyListener instance whose onDestroy callback does nothing.
 */
package presenter.support;

import moxy.OnDestroyListener;

public final class NoOpDestroyListener implements OnDestroyListener {

    public static final NoOpDestroyListener INSTANCE = new NoOpDestroyListener();

    @Override public final void onDestroy() {}
}
