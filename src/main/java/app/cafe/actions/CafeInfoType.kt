/*
 * Declares a screen view contract that adds nothing beyond BaseView.
 */
package app.cafe.actions

import app.ui.focus.BaseView

interface CafeInfoType : BaseView
