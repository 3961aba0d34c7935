package food.feature

import androidx.fragment.app.Fragment
import di.viewmodel.ext.getViewModel

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Any)?,
    private val owner: () -> h0.b.b.a.a,
    parameters: (() -> Any)?
) : () -> FoodPresenter {

    /**
     * Resolves FoodPresenter as a ViewModel through the owner built from the fragment's store.
     */
    override fun invoke(): FoodPresenter {
        return fragment.getViewModel(null, null, owner, FoodPresenter::class, null)
    }
}
