/*
 * Navigation listener type that the preview fragment looks up and casts to its router.
 */
package app.wallet.topup.agent.preview

import app.navigation.NavigationListener

interface AgentTopupPreviewView : NavigationListener
