/*
 * Reacts to lock state changes by replacing the main activity's content with the auth screen in
 * AUTH mode on LockedState; every other state does nothing.
 */
package app.di2

import app.analytics.getActivityContentFragment
import app.analytics.replaceFeature
import app.lock.state.AppLockState
import app.lock.state.IdleState
import app.lock.state.LockScheduledState
import app.lock.state.LockedState
import app.lock.state.UnlockedState
import app.privanex.wiring.FeatureAuthFragment
import kotlinx.coroutines.flow.FlowCollector
import veldalin.wallet.nambaone.MainActivity

class AppLockStateHandler(private val activity: MainActivity) : FlowCollector<AppLockState> {

    override suspend fun emit(value: AppLockState) {
        val originContent = activity.getActivityContentFragment() != null

        // True only when a content fragment exists and it is not already FeatureAuthFragment.
        // Repeated LockedState values therefore do not replace the auth screen again, and nothing
        // is replaced before the first fragment is shown.
        val hasContent = originContent && !(activity.getActivityContentFragment() is FeatureAuthFragment)

        when (value) {
            is LockScheduledState -> {}

            IdleState -> {}

            LockedState -> {
                if (hasContent) {
                    activity.replaceFeature(
                        FeatureAuthFragment.create(FeatureAuthFragment.LaunchMode.AUTH)
                    )
                }
            }

            UnlockedState -> {}
        }
    }
}
