package app.tariff.limitinfo

import app.ui.focus.BaseView

/**
 * The presenter casts its view to TariffLimitInfoFragment. Any other non-null implementation
 * throws ClassCastException.
 */
interface TariffLimitInfoView : BaseView {

}
