package app.merchant.info

import app.ui.focus.BaseView

/**
 * Adds no members; handlers cast the view to MerchantInfoFragment when they need it.
 */
interface MerchantProfileView : BaseView
