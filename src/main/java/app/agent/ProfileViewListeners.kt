/*
 * Wraps profile widget listener properties in setter functions and adds small helpers: a
 * lifecycle-bound AlertDialog, feature replacement, drawable tinting and the agent status
 * collector. ProfilePresenter.attachView launches ObserveAgentStatusSuspendLambda, so each attach
 * starts a new collection of observeStatus into AgentStatusCollector.
 */
package app.agent

import app.help.model.Faq
import app.analytics.replaceFeature as replaceFeatureScreen
import app.ui.dialog.createTintedDrawable
import veldalin.wallet.nambaone.ui.profile.view.FaqView
import veldalin.wallet.nambaone.ui.profile.view.ProfileHeaderView
import veldalin.wallet.nambaone.ui.profile.view.SettingView
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

// Setter forms of the profile widgets' listener properties, as the profile screen binds them.

internal fun ProfileHeaderView.setOnAvatarClickListener(listener: () -> Unit) {
    // Each setter assigns the property, so the listener replaces any earlier one rather than
    // adding to it.
    onAvatarClickListener = listener
}

/**
 * Name and avatar taps on ProfileHeaderView are held as separate listeners, so each must be set on
 * its own.
 */
internal fun ProfileHeaderView.setOnNameClickListener(listener: () -> Unit) {
    onNameClickListener = listener
}

internal fun SettingView.setOnRegionClickListener(listener: () -> Unit) {
    onRegionClickListener = listener
}

internal fun SettingView.setOnSecurityClickListener(listener: () -> Unit) {
    onSecurityClickListener = listener
}

/**
 * The listener gets isChecked, which matches ProfilePresenter.onNotificationClicked(isChecked:
 * Boolean).
 */
internal fun SettingView.setOnNotificationClickListener(listener: (isChecked: Boolean) -> Unit) {
    onNotificationClickListener = listener
}

internal fun SettingView.setOnChooseLanguageClickListener(listener: () -> Unit) {
    onChooseLanguageClickListener = listener
}

internal fun VeldalinExpandView.setOnActionClickListener(listener: () -> Unit) {
    onActionClickListener = listener
}

/**
 * Apart from the notification setter, this is the only listener here that takes an argument, a
 * Faq.
 */
internal fun FaqView.setOnFaqItemClickListener(listener: (Faq) -> Unit) {
    onFaqItemClickListener = listener
}

internal fun FaqView.setOnShowAllClickListener(listener: () -> Unit) {
    onShowAllClickListener = listener
}

/** The profile screen's AlertDialog, dismissed with the given lifecycle. */
internal fun androidx.appcompat.app.AlertDialog.Builder.showDialogWithLifecycle(owner: androidx.lifecycle.LifecycleOwner?) =
    app.ui.dialog2.showDialogWithLifecycle(this, owner)

/** Replaces the whole feature shown by [activity] with [fragment]. */
internal fun replaceFeature(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment) =
    activity.replaceFeatureScreen(fragment)

/** [drawable] tinted with [color]. */
internal fun tintedDrawable(context: android.content.Context, @androidx.annotation.DrawableRes drawable: Int, color: Int) =
    context.createTintedDrawable(drawable, color)

/** Keeps [ProfilePresenter.agentStatus] up to date with the agent status. */
internal fun ObserveAgentStatusSuspendLambda(presenter: ProfilePresenter): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    presenter.agentInteractor.observeStatus().collect(AgentStatusCollector(presenter))
}
