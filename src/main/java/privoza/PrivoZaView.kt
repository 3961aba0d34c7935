package privoza

import app.ui.focus.BaseView

/**
 * Marker view type; the presenter casts it to PrivoZaPreviewFragment to drive the screen.
 */
interface PrivoZaView : BaseView
