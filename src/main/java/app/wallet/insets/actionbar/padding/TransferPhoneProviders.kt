package app.wallet.insets.actionbar.padding

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import app.fragment.hosts.dialog.DialogFragmentHost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier

/** The phone screen's view (the fragment) under the name the shared view helpers use. */
typealias PaddingView = TransferPhoneView

/** The phone transfer fragment under the name the shared view helpers use. */
typealias PaddingViewImpl = TransferPhoneFragment

/** Pads the action bar by the top inset and the screen by the bottom inset. */
typealias TransferPhoneInsetsListener = ActionBarPaddingInsetsListener

/**
 * Resolves the screen's presenter, held in the view model store of [fragment] (or of the owner
 * that [owner] gives).
 */
class TransferPhoneViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Any?)?,
    private val parameters: (() -> Any?)?,
    private val owner: (() -> Any?)?
) : () -> TransferPhoneViewModel {

    override fun invoke(): TransferPhoneViewModel =
        DependencyResolver.getViewModel(fragment, qualifier, state, owner, TransferPhoneViewModel::class, parameters)
}

/** The presenter takes no parameters beyond its injected dependencies. */
class TransferPhoneParametersProvider(private val fragment: Fragment) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf()
}

/** The screen navigates through a [DialogFragmentHost] over the fragment itself. */
class TransferPhoneRouterProvider(private val fragment: Fragment) : () -> TransferPhoneRouter {

    override fun invoke(): TransferPhoneRouter = DialogFragmentHost(fragment)
}
