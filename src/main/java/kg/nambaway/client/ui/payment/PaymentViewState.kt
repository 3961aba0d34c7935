/*
 * Implements PaymentView as Moxy's buffering view state, following the same order in all eight
 * methods. Each method wraps its arguments in a command object, records it through that command's
 * strategy, forwards the call to every attached view, then lets the strategy update its queue.
 * While no view is attached, recorded commands wait in viewCommands and are replayed through each
 * command's apply on the next attach. The strategy class passed to each command mirrors the
 * annotation on the same method in PaymentView.
 */
package kg.nambaway.client.ui.payment

import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class PaymentViewState : MvpViewState<PaymentView>(), PaymentView {

    override fun showSnackBar(text: String) {
		val command: ViewCommand<PaymentView> = ShowSnackBarCommand(text)
		// beforeApply runs first so the strategy can enqueue or replace the command even when
		// nothing is attached; under SkipStrategy nothing is recorded, so a snackbar requested
		// while detached is lost.
		this.viewCommands.beforeApply(command)
        // With no view attached the call stops here, leaving the command queued for replay.
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.showSnackBar(text)
		}

		// afterApply runs only after every attached view has received the call; strategies use it
		// to drop commands that must not be replayed.
		this.viewCommands.afterApply(command)
	}

    /**
     * apply re-invokes the view method with the captured argument when a command is replayed.
     */
    inner class ShowSnackBarCommand(
        val text: String
    ) : ViewCommand<PaymentView>("showSnackBar", SkipStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showSnackBar(text)
		}
    }

    override fun showWebScreen(orderId: String, url: String) {
		val command: ViewCommand<PaymentView> = ShowWebScreenCommand(orderId, url)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.showWebScreen(orderId, url)
		}

		// Here afterApply removes the OneExecution command, so a later attach does not reopen the
		// web screen for the same order.
		this.viewCommands.afterApply(command)
	}

    inner class ShowWebScreenCommand(
        val orderId: String,
        val url: String
    ) : ViewCommand<PaymentView>("showWebScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showWebScreen(orderId, url)
		}
    }

    override fun showState(screenState: ScreenState) {
		// AddToEndSingle keeps only the newest showState command, so re-attaching shows the last
		// screen state rather than every transition.
		val command: ViewCommand<PaymentView> = ShowStateCommand(screenState)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.showState(screenState)
		}

		this.viewCommands.afterApply(command)
	}

    inner class ShowStateCommand(
        val screenState: ScreenState
    ) : ViewCommand<PaymentView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showState(screenState)
		}
    }

    override fun showBonusData(value: Double) {
		val command: ViewCommand<PaymentView> = ShowBonusDataCommand(value)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.showBonusData(value)
		}

		this.viewCommands.afterApply(command)
	}

    inner class ShowBonusDataCommand(
        val value: Double
    ) : ViewCommand<PaymentView>("showBonusData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showBonusData(value)
		}
    }

    override fun showPaymentList(paymentList: List<PaymentType>) {
		val command: ViewCommand<PaymentView> = ShowPaymentListCommand(paymentList)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.showPaymentList(paymentList)
		}

		this.viewCommands.afterApply(command)
	}

    inner class ShowPaymentListCommand(
        val paymentList: List<PaymentType>
    ) : ViewCommand<PaymentView>("showPaymentList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.showPaymentList(paymentList)
		}
    }

    override fun initVars(profile: Profile, paymentList: List<PaymentType>) {
		// The previous initVars command is replaced as a whole, so a replay always pairs the
		// profile with the list sent in the same call.
		val command: ViewCommand<PaymentView> = InitVarsCommand(profile, paymentList)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.initVars(profile, paymentList)
		}

		this.viewCommands.afterApply(command)
	}

    inner class InitVarsCommand(
        val profile: Profile,
        val paymentList: List<PaymentType>
    ) : ViewCommand<PaymentView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.initVars(profile, paymentList)
		}
    }

    override fun isContainCardPayment(contain: Boolean) {
		val command: ViewCommand<PaymentView> = IsContainCardPaymentCommand(contain)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.isContainCardPayment(contain)
		}

		this.viewCommands.afterApply(command)
	}

    inner class IsContainCardPaymentCommand(
        val contain: Boolean
    ) : ViewCommand<PaymentView>("isContainCardPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.isContainCardPayment(contain)
		}
    }

    override fun enableBindCheckingProcess(enabled: Boolean) {
		// Only the latest enabled flag survives in the queue, so a view that attaches later sees
		// the final on or off value.
		val command: ViewCommand<PaymentView> = EnableBindCheckingProcessCommand(enabled)
		this.viewCommands.beforeApply(command)
        if (hasNotView()) {
			return
	    }

		for(view in views) {
			view.enableBindCheckingProcess(enabled)
		}

		this.viewCommands.afterApply(command)
	}

    inner class EnableBindCheckingProcessCommand(
        val enabled: Boolean
    ) : ViewCommand<PaymentView>("enableBindCheckingProcess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) {
            view.enableBindCheckingProcess(enabled)
		}
    }

}
