/*
 * Commands the presenter sends to the country screen; each is AddToEndSingle, so Moxy keeps only
 * the latest call of each and replays it when the view attaches again.
 */
package kg.nambaway.client.ui.other.country

import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CountryView : MvpView {

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showCountryList(countryList: List<Country>)

    @AddToEndSingle
    fun onAction(profileIsSaved: Boolean)

    @AddToEndSingle
    fun showProfile(profile: Profile)
}
