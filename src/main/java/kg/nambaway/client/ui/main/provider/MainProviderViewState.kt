/*
 * Records every MainProviderView call as a command before passing it to the attached views, so
 * Moxy can replay state to views that attach later. Each method builds its command, hands it to
 * viewCommands.beforeApply, and returns early if no view is attached. Otherwise it calls the same
 * method on every attached view and then calls afterApply. Each inner command class repeats that
 * call in apply() with its captured arguments. It also names the strategy that decides how long it
 * stays queued: AddToEndSingleStrategy for every method except showConfig, which uses
 * OneExecutionStateStrategy.
 */
package kg.nambaway.client.ui.main.provider

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tenant.AppConfig
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of a real view; views and viewCommands come from
 * MvpViewState.
 */
class MainProviderViewState : MvpViewState<MainProviderView>(), MainProviderView {

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        // beforeApply runs before the no-view check, so the command is queued even when no view is
        // attached; with AddToEndSingleStrategy an earlier initVars command is dropped and this
        // one is added at the end.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here, and the queued command is applied later when
        // a view attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; apply() is used only when the queue is
        // replayed.
        for (view in views) {
            view.initVars(profile)
        }

        // afterApply lets the strategy react once the views have the call; it is skipped on the
        // early return above.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the profile so a view attaching later receives initVars with the same argument; the
     * tag "initVars" is how the strategy finds an older command of this kind to replace.
     */
    inner class InitVarsCommand(val profile: Profile) :
            ViewCommand<MainProviderView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.initVars(profile)
        }
    }

    override fun showAddress(address: Point) {
        val command = ShowAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddress(address)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressCommand(val address: Point) :
            ViewCommand<MainProviderView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showAddress(address)
        }
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val profile: Profile) :
            ViewCommand<MainProviderView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showProfile(profile)
        }
    }


    override fun showCurrentLocation(location: LatLng) {
        val command = ShowCurrentLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCurrentLocation(location)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCurrentLocationCommand(val location: LatLng) :
            ViewCommand<MainProviderView>("showCurrentLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showCurrentLocation(location)
        }
    }

    override fun showConfig(config: AppConfig) {
        val command = ShowConfigCommand(config)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfig(config)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it reaches a view: afterApply
     * removes it, so a config already shown is not replayed, while one sent with no view attached
     * waits in the queue.
     */
    inner class ShowConfigCommand(val config: AppConfig) :
            ViewCommand<MainProviderView>("showConfig", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showConfig(config)
        }
    }


    override fun showSectionList(sectionList: List<Section>) {
        val command = ShowSectionListCommand(sectionList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSectionList(sectionList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSectionListCommand(val sectionList: List<Section>) :
            ViewCommand<MainProviderView>("showSectionList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showSectionList(sectionList)
        }
    }

    override fun showNewsList(newsList: List<News>) {
        val command = ShowNewsListCommand(newsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewsList(newsList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewsListCommand(val newsList: List<News>) :
        ViewCommand<MainProviderView>("showNewsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showNewsList(newsList)
        }
    }


    override fun showBannerList(newsList: List<News>) {
        val command = ShowBannerListCommand(newsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBannerList(newsList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBannerListCommand(val newsList: List<News>) :
        ViewCommand<MainProviderView>("showBannerList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.showBannerList(newsList)
        }
    }

    /**
     * offeredPrice is the only nullable argument among the view's methods and is passed through
     * unchanged, null included.
     */
    override fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?) {
        val command = StartTrackingCommand(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startTracking(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this command uses AddToEndSingleStrategy, the latest tracking request stays queued
     * and is re-sent with the same five values to each view that attaches afterwards.
     */
    inner class StartTrackingCommand(val orderId: String, val orderNumber: String, val orderType: String, val orderStatus: String, val offeredPrice: String?) :
        ViewCommand<MainProviderView>("startTracking", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainProviderView) {
            view.startTracking(orderId, orderNumber, orderType, orderStatus, offeredPrice)
        }
    }
}
