/*
 * View contract for the info screen, adding nothing beyond BaseView.
 */
package identify.info

import app.ui.focus.BaseView

interface IdentifyInfoView : BaseView
