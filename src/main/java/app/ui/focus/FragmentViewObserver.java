/*
 * Reacts to each LifecycleOwner emitted to it. For a non-null owner, it adds a new
 * ViewLifecycleObserver to that owner's lifecycle and attaches the fragment as the view of the
 * lazily created presenter.
 */
package app.ui.focus;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver;

public final class FragmentViewObserver implements Observer {
    public final FragmentLifecycleObserver observer;

    @Override
    public final void onChanged(Object value) {
        FragmentLifecycleObserver observer = this.observer;
        LifecycleOwner owner = (LifecycleOwner) value;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        // Null emissions are ignored entirely. Every non-null emission registers another new inner
        // observer and attaches the view again.
        if (owner != null) {
            owner.getLifecycle().addObserver(observer.new ViewLifecycleObserver());
            ((ViewPresenter) observer.lazyPresenter.getValue()).attachView((BaseView) observer.fragment);
        }
    }

    public FragmentViewObserver(FragmentLifecycleObserver observer) {
        this.observer = observer;
    }
}
