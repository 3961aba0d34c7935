package app.merchant.refresh

import androidx.fragment.app.Fragment

/** Navigation of the merchant search: merchant screens are opened from [fragment]. */
class SearchRouter(val fragment: Fragment) : SearchRoute

/** Loads the next page of merchants for the current query. */
fun MerchantSearchPresenter.loadPage() = search(forceRefresh = false, query = query)
