/*
 * Shows the top-up types as a list plus a separate agent row, and sends each choice to its own
 * screen. The adapter gets every EnumTopupType in declaration order. A tap on BANK_CARD opens
 * TopupFragment, any other type opens TopupInfoFragment for that type, and the agent row opens
 * TopupAgentFragment. Each of these goes through the navigator of the component, cast to
 * ComponentHost. Work runs in the presenter's launch scope, including a profile collection that
 * shows the agent row only to agents and that onDestroyView cancels.
 */
package app.wallet.topup.insets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.fragment_topup_type.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.wallet.nambaone.R
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.component.host.ComponentHost
import app.wallet.di.getViewModel
import app.wallet.topup.methods.TopupFragment
import ui.topup.agent.TopupAgentFragment
import wallet.topup.info.TopupInfoFragment
import app.ui.util.getThemeColor
import app.ui.dialog.setupInsetsListener
import org.koin.androidx.viewmodel.ViewModelOwner

class TopupTypeFragment : BaseFragment(R.layout.fragment_topup_type), TopupTypeView {
    // the presenter follows the fragment's lifecycle
    private val presenter: TopupTypePresenter by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, { ViewModelOwner(viewModelStore, this) }, TopupTypePresenter::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    val component: TopupTypeComponent by lazyNavigator()
    private var profileJob: Job? = null

    /**
     * Navigation runs only while the presenter has a view attached, but the analytics call below
     * runs on every tap.
     */
    private val adapter = TopupTypeAdapter {
        val presenter = presenter
        when (it) {
            EnumTopupType.BANK_CARD -> presenter.view?.let { typeView ->
                ((typeView as TopupTypeFragment).component as ComponentHost).navigator.replaceScreen(TopupFragment())
            }
            else                    -> presenter.view?.let { typeView ->
                ((typeView as TopupTypeFragment).component as ComponentHost).navigator.replaceScreen(TopupInfoFragment.newInstance(it))
            }
        }
        presenter.analyticsInteractor.logTopupWalletType(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.action_topup)
        toolbar.setNavigationOnClickListener { popFragment() }
        // the title is shown by the toolbar's own title view
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title
        toolbar.title = ""

        recyclerView.adapter = adapter

        typeIcon.setPlaceholderResource(R.drawable.ic_phone, getThemeColor(R.attr.colorIconOnPrimary))
        topTextView.setText(R.string.transfer_via_phone)
        bottomTextView.setText(R.string.topup_agent_indicate_customer_number)

        // This row is hidden until the profile collector below finds an agent profile.
        actionView.setClickListener {
            presenter.view?.let { typeView ->
                ((typeView as TopupTypeFragment).component as ComponentHost).navigator.replaceScreen(TopupAgentFragment())
            }
        }

        setupInsetsListener(container)
        container.setOnApplyWindowInsetsListener(ActionBarInsetsListener(this))

        // The local copy resolves the lazy presenter once, so the whole block uses one instance.
        val presenter = presenter
        presenter.launch {
            try {
                (presenter.view as TopupTypeFragment?)?.showLoading(true)
                (presenter.view as TopupTypeFragment?)?.let { typeView ->
                    typeView.adapter.submitItems(EnumTopupType.values().toList())
                }
                // A view re-created on the same presenter would otherwise start a second collector
                // on top of the first one.
                profileJob?.cancel()
                profileJob = presenter.launch {
                    presenter.userInteractor.profileFlow().collect { profile ->
                        (presenter.view as TopupTypeFragment?)?.let { typeView ->
                            typeView.agentView.isVisible = profile?.isAgent == true
                        }
                    }
                }
                // The inner launch returns at once, so without this the finally block would hide
                // the progress bar straight away. With it, loading stays visible for at least 100
                // ms.
                delay(100)
            } catch (e: Exception) {
                (presenter.view as BaseFragment?)?.reportError(e)
            } finally {
                (presenter.view as TopupTypeFragment?)?.showLoading(false)
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.isVisible = isLoading
    }

    override fun onDestroyView() {
        // The collector writes to agentView, which belongs to the view being destroyed, so it must
        // stop here.
        profileJob?.cancel()
        profileJob = null
        super.onDestroyView()
    }
    companion object {
        const val INITIAL_POSITION = 0
    }
}
