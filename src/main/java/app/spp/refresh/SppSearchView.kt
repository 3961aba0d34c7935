/*
 * Presenter contract bound to SppSearchBaseView, adding no members of its own.
 */
package app.spp.refresh

import app.ui.focus.ViewPresenter

interface SppSearchView : ViewPresenter<SppSearchBaseView>
