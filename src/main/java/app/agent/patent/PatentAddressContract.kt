/*
 * The view side of the patent address screen; it adds no members to BaseView.
 */
package app.agent.patent

import app.ui.focus.BaseView

interface PatentAddressContract : BaseView {

}
