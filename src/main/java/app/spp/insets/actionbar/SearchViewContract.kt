/*
 * View type for the service list, with no members beyond BaseView.
 */
package app.spp.insets.actionbar

import app.ui.focus.BaseView

interface SearchViewContract : BaseView {

}
