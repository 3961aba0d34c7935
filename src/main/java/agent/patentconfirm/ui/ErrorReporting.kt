package agent.patentconfirm.ui

import app.ui.focus.BaseFragment
import app.ui.focus.BaseView

/** Reports [e] on the view, which is a screen fragment. */
internal fun BaseView.reportError(e: Throwable) = (this as BaseFragment).reportError(e)
