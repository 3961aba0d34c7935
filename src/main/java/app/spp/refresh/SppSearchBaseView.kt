/*
 * Marker view type for the search screen, adding nothing to BaseView.
 */
package app.spp.refresh

import app.ui.focus.BaseView

interface SppSearchBaseView : BaseView
