/*
 * View contract for FeatureMainPresenter; it adds nothing beyond BaseView.
 */
package app.feature.main

import app.ui.focus.BaseView

interface FeatureMainView: BaseView {

}
