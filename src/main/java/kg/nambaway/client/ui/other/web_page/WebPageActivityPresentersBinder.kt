/*
 * Lets Moxy fill WebPageActivity's presenter field: it lists one field binding, creates the
 * presenter via the activity's providePresenter, and assigns it back.
 */
package kg.nambaway.client.ui.other.web_page

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class WebPageActivityPresentersBinder : moxy.PresenterBinder<WebPageActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WebPageActivity>> =
            mutableListOf(PresenterBinder())

    /**
     * Binds the field named "presenter" with no tag, typed as WebPagePresenter.
     */
    inner class PresenterBinder : PresenterField<WebPageActivity>(
        "presenter",
        null,
        WebPagePresenter::class.java
    ) {
        override fun bind(activity: WebPageActivity, presenter: MvpPresenter<*>)  {
            activity.presenter =  (presenter as WebPagePresenter)
        }

        override fun providePresenter(activity : WebPageActivity) : MvpPresenter<*> =
            activity.providePresenter()
    }
}
