/*
 * Ties a lazily created presenter to a fragment's views. On the fragment's create event it starts
 * watching the view-lifecycle LiveData, and on destroy it stops watching. The nested observer
 * detaches the view from the presenter when a view lifecycle it is registered on is destroyed, so
 * the presenter can outlive single views.
 */
package veldalin.wallet.nambaone.common.ui.mvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.ui.focus.BaseView
import app.ui.focus.FragmentViewObserver
import app.ui.focus.ViewPresenter

class FragmentLifecycleObserver<TView, TPresenter>(
    @JvmField val lazyPresenter: Lazy<TPresenter>,
    @JvmField val fragment: TView
) : LifecycleObserver
    where TView : Fragment,
          TView : BaseView,
          TPresenter : ViewModel,
          TPresenter : ViewPresenter<in TView> {

    // Watches every new view lifecycle of the fragment and attaches the presenter to its view
    private val viewLifecycleOwnerObserver: Observer<in LifecycleOwner> = FragmentViewObserver(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // observeForever is not bound to any lifecycle, so only this removal stops it. Without it,
        // the LiveData keeps the observer and the fragment referenced.
        fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
        owner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
    }

    inner class ViewLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Reading value creates the presenter if it was never used before.
            lazyPresenter.value.detachView()
        }
    }
}
