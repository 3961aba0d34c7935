/*
 * Hosts the withdrawal form for one service. It is built with a service id and a title as
 * arguments. When its view is created it sets up the toolbar and insets, then starts the payload
 * load in the presenter's scope under an ErrorHandler. The presenter comes from this fragment's
 * view model store and calls back through setBottomError and showLoading. Both look up views, so
 * both need the view to exist. On view teardown the amount watcher is removed from the amount
 * field.
 */
package app.wallet.list.toolbar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.popFragment
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.di.DependencyResolver
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.focus.presenterScope
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.AmountWatcher
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ViewModelOwner

internal class WithdrawPayloadFragment : BaseFragment(R.layout.fragment_withdraw_payload), PayloadView {

    companion object {
        /**
         * Both values are stored under the keys that the argument delegates below read. A missing
         * key makes the delegate throw when the property is read.
         */
        fun newInstance(serviceId: String, title: String) = WithdrawPayloadFragment().apply {
            withArguments("EXTRA_SERVICE_ID" to serviceId, "EXTRA_TITLE" to title)
        }
    }

    // The presenter lives in this fragment's view model store and is bound to its lifecycle.
    private val presenter: WithdrawAmountPresenter by lazy(LazyThreadSafetyMode.NONE) {
        DependencyResolver.getPresenter(
            this,
            null,
            null,
            { ViewModelOwner(viewModelStore, this) },
            WithdrawAmountPresenter::class,
            null
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val serviceId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_SERVICE_ID")
        // A value of another type throws ClassCastException with a message. A missing value fails
        // at the cast below instead.
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_SERVICE_ID has different class type")
        }
        value as String
    }
    private val toolbarTitle: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_TITLE")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_TITLE has different class type")
        }
        value as String
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            title = toolbarTitle
            setNavigationOnClickListener { popFragment() }
        }
        // The title moves from the Toolbar into the separate toolbarTitle text view. It is then
        // cleared on the Toolbar so it is not drawn twice.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<ConstraintLayout>(R.id.container).setOnApplyWindowInsetsListener(ToolbarInsetsListener(this))

        // ErrorHandler hides the spinner if the load throws.
        presenter.presenterScope.launch(ErrorHandler(CoroutineExceptionHandler, presenter)) {
            LoadPayloadCoroutine(presenter, serviceId).load()
        }
    }

    override fun onDestroyView() {
        // Removes the amount watcher from the amount field's edit text while the view is still
        // available.
        AmountWatcher.uninstallFrom(requireView().findViewById<VeldalinTextField>(R.id.bottomTextView).editText)
        super.onDestroyView()
    }

    override fun setBottomError(messageRes: Int?) {
        // The error text is formatted with the presenter's current limits. A null messageRes,
        // which AmountValidator passes for valid input, clears it.
        requireView().findViewById<VeldalinTextField>(R.id.bottomTextView).setError(messageRes, presenter.minAmount.format(), presenter.maxAmount.format())
    }

    fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (show) View.VISIBLE else View.GONE
    }
}
