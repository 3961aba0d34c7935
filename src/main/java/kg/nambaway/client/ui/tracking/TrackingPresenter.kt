/*
 * Presents a TrackingView: when the first view attaches, it reads the current profile from
 * ProfileRepository and keeps it. It then passes the profile to the view through the view state,
 * with order and tariff left null.
 */
package kg.nambaway.client.ui.tracking

import android.content.Context

import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class TrackingPresenter(val context:Context,
                        private val profileRepository: ProfileRepository,
                        private val orderRepository:OrderRepository,
                        private val shopRepository:ShopRepository,
                        private val preferencesHelper:PreferencesHelper,
                        val orderId:String,
                        val orderType:String):MvpPresenter<TrackingView>() {

    /**
     * Set only in onFirstViewAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile:Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile,null,null)
    }

}
