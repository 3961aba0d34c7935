/*
 * Shows one dish of a cafe in a bottom sheet and lets the user add it to the cart. The cafe and
 * dish ids come from the fragment arguments. Once the view exists, the fragment attaches itself to
 * the presenter, which loads the dish and writes its image, title and description straight into
 * this fragment's views. The bottom button forwards to the presenter, and destroying the view
 * detaches it again.
 */
package app.food.dishinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import app.sheet.BaseBottomSheet
import app.navigation.ArgumentProperty
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import kotlin.reflect.KProperty

class DishInfoFragment : BaseBottomSheet(R.layout.fragment_dish_info), DishInfoView {

    companion object {
        private const val EXTRA_CAFE_ID = "EXTRA_CAFE_ID"
        private const val EXTRA_DISH_ID = "EXTRA_DISH_ID"
    }

    /**
     * Resolved from Koin on first access, which happens in onViewCreated.
     */
    private val presenter: DishInfoPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DishInfoPresenter>()
    }

    // Reads a required String argument; fails if it is missing or of another type
    private val cafeId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CAFE_ID)
        // Only a present non-String value is rejected here; a null value reaches the cast below.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_CAFE_ID has different class type")
        }
        value as String
    }
    private val dishId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_DISH_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_DISH_ID has different class type")
        }
        value as String
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's view so coroutines that finish later skip their UI updates.
        presenter.also { it.view = null }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach before loadDish so the loaded dish has a view to be written into.
        presenter.attachView(this)

        requireView().findViewById<ImageWithPlaceholderView>(R.id.foodImageView).apply {
            clipToOutline = true
        }

        presenter.loadDish(cafeId, dishId)
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            presenter.addToCart()
        }
    }
}
