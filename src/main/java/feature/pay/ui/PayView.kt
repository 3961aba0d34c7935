/*
 * Pay screen view contract that adds no members to BaseView.
 */
package feature.pay.ui

import app.ui.focus.BaseView

interface PayView : BaseView {

}
