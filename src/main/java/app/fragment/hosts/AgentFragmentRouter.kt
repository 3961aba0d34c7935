/*
 * Binds AgentRouter to the fragment it is given, which it keeps private.
 */
package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.client.wallet.feature.agent.AgentRouter

class AgentFragmentRouter(private val fragment: Fragment): AgentRouter
