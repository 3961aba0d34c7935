/*
 * Marks the view type the card preview presenter is bound to.
 */
package withdraw.card.preview

import app.ui.focus.BaseView

interface CardPreviewView : BaseView
