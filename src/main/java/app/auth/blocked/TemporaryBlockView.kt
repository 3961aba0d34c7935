/*
 * Marker interface with no members, used as the view type of the block screen's view model.
 */
package app.auth.blocked

import app.ui.focus.BaseView

interface TemporaryBlockView : BaseView {

}
