package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import di.kit.android.viewmodel.StoreOwnerRef

class StoreOwnerProvider(private val fragment: Fragment) : Function0<StoreOwnerRef> {
    override fun invoke(): StoreOwnerRef {
        // Scopes the presenter to this fragment's own view model store.
        return StoreOwnerRef(fragment.viewModelStore, fragment)
    }
}
