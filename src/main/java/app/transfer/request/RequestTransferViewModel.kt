/*
 * Holds the request comment, which the fragment's text watcher writes and the apply handler reads.
 */
package app.transfer.request

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class RequestTransferViewModel(
) : BaseViewModel<RequestTransferView>(),
    ViewPresenter<RequestTransferView> {

    var comment: String = ""
}
