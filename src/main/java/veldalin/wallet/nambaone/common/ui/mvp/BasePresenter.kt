package veldalin.wallet.nambaone.common.ui.mvp

import app.ui.focus.BaseView
import app.ui.focus.BaseViewModel

/**
 * A view model presenter whose view can also be attached through its base type ([MvpPresenter]);
 * the view is then cast to [V].
 */
open class BasePresenter<V> : BaseViewModel<V>() {

    @Suppress("UNCHECKED_CAST")
    open fun attachView(view: BaseView) {
        attachView(view as V)
    }
}
