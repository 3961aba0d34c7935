/*
 * Routes every SplashView call through Moxy's command queue so calls made while no activity is
 * attached are kept and delivered later by their strategy. Each method wraps its arguments in a
 * ViewCommand, lets the queue record it with beforeApply, forwards it to every attached view and
 * then calls afterApply. The inner command classes replay a call on a view that attaches later,
 * using a tag and strategy class that match the annotation on SplashView.
 */
package kg.nambaway.client.ui.splash

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.response.tenant.FirstScreenConfiguration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class SplashViewState : MvpViewState<SplashView>(), SplashView {
    override fun initVars() {
        val command = InitVarsCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no view, afterApply is skipped, so a OneExecution command stays queued and runs
        // once when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.initVars()
        }
        // afterApply lets a OneExecution strategy drop the command after it ran, so it is not
        // replayed on reattach.
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile?) {
        val command = ShowProfileCommand(profile)
        // Under AddToEndSingle a new showProfile replaces an earlier queued one, so calling it
        // with a then b leaves only b to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun showScreenConfiguration(config: FirstScreenConfiguration) {
        val command = ShowScreenConfigurationCommand(config)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showScreenConfiguration(config)
        }
        viewCommands.afterApply(command)
    }

    override fun nextActivity(profile: Profile?) {
        // OneExecution keeps a recreated activity from starting the main screen a second time.
        val command = NextActivityCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.nextActivity(profile)
        }
        viewCommands.afterApply(command)
    }

    override fun auth() {
        val command = AuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.auth()
        }
        viewCommands.afterApply(command)
    }

    override fun isDataLoaded(loaded: Boolean) {
        val command = IsDataLoadedCommand(loaded)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.isDataLoaded(loaded)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class here must match the method name and annotation in SplashView.
     */
    inner class InitVarsCommand : ViewCommand<SplashView>("initVars", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.initVars()
        }
    }

    inner class ShowProfileCommand(val profile: Profile?) : ViewCommand<SplashView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProfile(profile)
        }
    }

    inner class ShowScreenConfigurationCommand(val config: FirstScreenConfiguration) : ViewCommand<SplashView>("showScreenConfiguration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showScreenConfiguration(config)
        }
    }

    inner class NextActivityCommand(val profile: Profile?) : ViewCommand<SplashView>("nextActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.nextActivity(profile)
        }
    }

    inner class AuthCommand : ViewCommand<SplashView>("auth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.auth()
        }
    }

    /**
     * Only the latest loaded flag stays queued for replay.
     */
    inner class IsDataLoadedCommand(val loaded: Boolean) : ViewCommand<SplashView>("isDataLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.isDataLoaded(loaded)
        }
    }
}
