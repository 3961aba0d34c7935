/*
 * Builds a collector that copies each profile's tier onto the presenter, where the first step
 * button compares ordinals against it.
 */
package app.agent.feed

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.UserProfile

fun profileCollectorValue(presenter: AgentFeedPresenter): FlowCollector<UserProfile> =
    object : FlowCollector<UserProfile>
    {
        override suspend fun emit(value: UserProfile)
        {
            presenter.walletTier = value.tier
        }
    }
