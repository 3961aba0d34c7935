/*
 * Passes the settings PIN switch's new checked state into SetupInteractor, which runs as a
 * coroutine.
 */
package app.ui.settings.dialogs;

import android.widget.CompoundButton;

import kotlinx.coroutines.BuildersKt;

public final class PinSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingFragment host;

    public PinSwitchListener(SettingFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean b)
    {
        // This presenter is the SupportSetupViewModel that scopes the coroutine and is also handed
        // to SetupInteractor; a new coroutine starts on every change.
        SupportSetupViewModel supportSetupViewModel = this.host.getPresenter();

        // Launches the coroutine in the view model's scope
        BuildersKt.launch(supportSetupViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetupInteractor(supportSetupViewModel, b, null));
    }
}
