/*
 * Declares the view type that RequestTransferViewModel is parameterized with and that the fragment
 * implements.
 */
package app.transfer.request

import app.ui.focus.BaseView

interface RequestTransferView : BaseView {
}
