/*
 * A marker view contract for the search presenter that adds nothing to BaseView.
 */
package app.merchant.refresh

import app.ui.focus.BaseView

interface MerchantSearchView : BaseView
