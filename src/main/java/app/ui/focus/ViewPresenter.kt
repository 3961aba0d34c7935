/*
 * Contract for binding a view to a presenter and releasing it later.
 */
package app.ui.focus

interface ViewPresenter<in T> {
    fun attachView(view: T)
    fun detachView()
}
