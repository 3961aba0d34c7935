/*
 * Holds the search query and results for the search screen; assigning services pushes the list to
 * the attached view through ServicesObserver.
 */
package app.spp.refresh

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import kotlinx.coroutines.launch

class SearchPresenter(val serviceInteractor: SppInteractor) :
    BaseViewModel<SppSearchBaseView>(),
    SppSearchView {

    /**
     * Read by the search job when it runs, so it must be set before loading.
     */
    var query = ""

    var services by ServicesObserver(ArrayList(), this)


    override fun attachView(view: SppSearchBaseView) {
        super.attachView(view)

        // Only the first attach with no results starts a load; later attaches reuse the stored
        // list.
        if (services.isEmpty()) {
            loadServices(true)
        } else {
            // reassigning hands the current list to the newly attached view
            services = services
        }
    }
    /**
     * Runs loadSppData in the presenter's own coroutine scope, passing the flag through.
     */
    fun loadServices(useSearch: Boolean) {
        launch { loadSppData(useSearch, this@SearchPresenter) }
    }
}
