/*
 * Marker contract for the preview screen that adds nothing to the base view type.
 */
package app.food.order.preview

import app.ui.focus.BaseView

interface PreviewOrderContract : BaseView {

}
