/*
 * Submits the passport form held in the presenter, logs the step, reloads the user and moves to
 * the passport scan screen. The loading indicator stays on throughout, and any failure is reported
 * to the view.
 */
package app.identify.scan.form

import app.analytics.replaceScreen
import app.identify.scan.PassportScanFragment

internal class UpdatePassportTask(private val presenter: IdentifyFormPresenter) {
    suspend fun update() {
        try {
            presenter.coroutineContextView?.showLoading(true)
            // Each !! throws NullPointerException when its field is unset, and the catch below
            // reports that like any other failure.
            presenter.userInteractor.updateProfile(presenter.selfieLink!!, presenter.frontLink!!, presenter.applicationId!!, presenter.scanId!!, presenter.requestId!!, presenter.backLink!!, presenter.userId!!)
            presenter.analyticsInteractor.logIdentificationStepDone(false, "step_2", presenter.mode.toString())
            presenter.userInteractor.loadUser()
            (presenter.coroutineContextView as PassportDataFragment?)?.run {
                val source = host as FragmentNavigatorSource
                source.fragment.replaceScreen(PassportScanFragment.newInstance(presenter.mode))
            }
        } catch (e: Throwable) {
            presenter.coroutineContextView?.reportError(e)
        } finally {
            presenter.coroutineContextView?.showLoading(false)
        }
    }
}
