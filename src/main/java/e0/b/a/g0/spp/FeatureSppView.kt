/*
 * Marker view contract for FeatureSppPresenter; it adds nothing to BaseView.
 */
package e0.b.a.g0.spp

import app.ui.focus.BaseView

interface FeatureSppView : BaseView
