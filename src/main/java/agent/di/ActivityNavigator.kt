/*
 * Wraps a FragmentActivity as an AgentNavigator and adds no members of its own.
 */
package agent.di

import androidx.fragment.app.FragmentActivity

class ActivityNavigator(private val activity: FragmentActivity) : AgentNavigator
