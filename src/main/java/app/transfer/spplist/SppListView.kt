/*
 * Declares the view type that the Spp list presenter is parameterized with and that the withdraw
 * list fragment implements.
 */
package app.transfer.spplist

import app.ui.focus.BaseView

interface SppListView : BaseView
