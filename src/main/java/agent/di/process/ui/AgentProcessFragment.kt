/*
 * First agent screen: its toolbar back arrow closes it, and its button records the click through
 * the view model, then opens the agent feed.
 */
package agent.di.process.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.agent.feed.AgentFeedFragment
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.di.DependencyResolver
import app.ui.focus.BaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

/**
 * First screen of the agent flow, placed by AgentContainerFragment: it introduces the agent
 * programme and leads to the steps for becoming an agent.
 */
class AgentProcessFragment : BaseFragment(R.layout.fragment_agent_process), AgentProcessView {

    /**
     * Created on first read; NONE skips locking, since it is read on the main thread.
     */
    private val presenterLazy: Lazy<AgentProcessViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        DependencyResolver.getViewModel(this, null, null, { ViewModelOwner.from(this, this) }, AgentProcessViewModel::class, null)
    }

    private val presenter by presenterLazy

    init {
        // Gets the same Lazy the presenter property reads, so the observer and the fragment share
        // one view model.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.agent_become)
                setNavigationOnClickListener { popFragment() }
            }
            // The title is set on the Toolbar first, copied into the custom title view, then
            // cleared from the Toolbar so it shows only once; clearing before copying would copy
            // an empty title.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        view.findViewById<View>(R.id.progressButton).setClickListener {
            presenter.onBecomeAgentClicked()
            replaceScreen(AgentFeedFragment())
        }
    }
}
