/*
 * Marker view contract for the agreement screen; it adds nothing to BaseView.
 */
package agent.agreement.presenter

import app.ui.focus.BaseView

interface AgentAgreementView : BaseView
