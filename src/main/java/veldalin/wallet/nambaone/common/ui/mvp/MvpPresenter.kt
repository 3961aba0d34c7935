package veldalin.wallet.nambaone.common.ui.mvp

import app.ui.focus.BaseView

/**
 * A presenter that takes its view by the base view type.
 */
interface MvpPresenter {
    fun attachView(view: BaseView)
    fun detachView()
}
