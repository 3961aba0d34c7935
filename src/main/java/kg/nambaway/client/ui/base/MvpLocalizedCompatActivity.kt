/*
 * Each lifecycle callback runs the superclass step first and then forwards to the one MvpDelegate.
 * Views are attached on start and again on resume, and detached both when state is saved and on
 * stop.
 */
package kg.nambaway.client.ui.base

import android.os.Bundle
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * A [LocalizationActivity] that hosts Moxy presenters: its [MvpDelegate] follows the activity's
 * lifecycle, keeps presenters across configuration changes and destroys them when the activity
 * finishes for good.
 */
open class MvpLocalizedCompatActivity : LocalizationActivity(), MvpDelegateHolder {

    private var delegate: MvpDelegate<out MvpLocalizedCompatActivity>? = null

    /**
     * The delegate is made on first request rather than in a constructor, so every callback from
     * onCreate onward shares this one instance.
     */
    override fun getMvpDelegate(): MvpDelegate<*> {
        if (delegate == null) {
            delegate = MvpDelegate(this)
        }
        return delegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().onSaveInstanceState(outState)
        // Detaching right after saving means commands issued after this point are kept in the view
        // state, not sent to this activity.
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroyView()
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }
}
