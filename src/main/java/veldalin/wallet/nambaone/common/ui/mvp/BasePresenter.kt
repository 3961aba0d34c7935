package veldalin.wallet.nambaone.common.ui.mvp

import app.ui.focus.BaseView
import app.ui.focus.BaseViewModel

/**
 * A view model presenter whose view can also be attached through its base type ([MvpPresenter]);
 * the view is then cast to [V]. An attach through [app.ui.focus.ViewPresenter] (as
 * FragmentLifecycleObserver does) goes through the [BaseView] overload too, so subclasses that
 * override it see every attach.
 */
open class BasePresenter<V> : BaseViewModel<V>() {
    private var attaching = false

    @Suppress("UNCHECKED_CAST")
    open fun attachView(view: BaseView) {
        attachView(view as V)
    }

    override fun attachView(view: V) {
        if (attaching || view !is BaseView) return super.attachView(view)
        attaching = true
        try { attachView(view as BaseView) } finally { attaching = false }
    }
}
