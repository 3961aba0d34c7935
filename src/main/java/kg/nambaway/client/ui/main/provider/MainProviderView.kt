/*
 * Declares the screen contract that the main provider presenter drives through Moxy, where each
 * method's annotation picks a view-state strategy. AddToEndSingle methods keep only their latest
 * call queued and replay it to a view that attaches later. showConfig is OneExecution, so it is
 * delivered once and not replayed.
 */
package kg.nambaway.client.ui.main.provider

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tenant.AppConfig
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MainProviderView: MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile)

    @AddToEndSingle
    fun showAddress(address: Point)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showCurrentLocation(location: LatLng)

    @OneExecution
    fun showConfig(config: AppConfig)

    @AddToEndSingle
    fun showSectionList(sectionList: List<Section>)

    @AddToEndSingle
    fun showNewsList(newsList: List<News>)

    @AddToEndSingle
    fun showBannerList(newsList: List<News>)

    /**
     * A re-attached view receives this again with the last order's arguments, since only the
     * newest call is kept.
     */
    @AddToEndSingle
    fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?)
}
