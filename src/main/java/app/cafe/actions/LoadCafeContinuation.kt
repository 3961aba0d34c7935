/*
 * Fetches this cafe's info and shows it in the fragment in two steps: first the cafe itself, then
 * its categories and dishes as tabs. Loading is shown until the end, and failures are logged and
 * reported.
 */
package app.cafe.actions

import app.ui.focus.BaseFragment
import timber.log.Timber

suspend fun CafeInfoPresenter.loadCafe() {
    try {
        (view as CafeInfoFragment?)?.showLoading(true)
        val cafe = foodInteractor.getCafeInfo(cafeId)
        (view as CafeInfoFragment?)?.showCafe(
            cafe = cafe
        )
        val dishes = cafe.dishes
        (view as CafeInfoFragment?)?.showTabsAndDishes(
            items = cafe.categories,
            dish = dishes
        )
    } catch (th: Throwable) {
        Timber.e(th)
        (view as BaseFragment?)?.reportError(th)
    } finally {
        (view as CafeInfoFragment?)?.showLoading(false)
    }
}
