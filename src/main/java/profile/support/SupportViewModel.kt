/*
 * View model for SupportView with no members of its own; the fragment reads its attached view.
 */
package profile.support

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class SupportViewModel : BaseViewModel<SupportView>(), ViewPresenter<SupportView> {
}
