/*
 * Backs the country picker by holding the country list in a property delegated to
 * CountriesObservable, which starts empty. Attaching a view starts the observing coroutine first
 * and the loading coroutine second.
 */
package app.country.picker

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import user.interactor.UserInteractor

class CountryListPresenter(val userInteractor: UserInteractor) : BaseViewModel<CountryPickerView>(), ViewPresenter<CountryPickerView> {
    var countries by CountriesObservable(null, initialValue = emptyList(), presenter = this)

    override fun attachView(view: CountryPickerView) {
        super<BaseViewModel>.attachView(view)
        launch(block = ObserveCountriesCoroutine(this))
        launch(block = LoadCountriesCoroutine(this))
    }
}
