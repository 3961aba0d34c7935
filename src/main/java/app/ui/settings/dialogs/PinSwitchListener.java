package app.ui.settings.dialogs;

import android.widget.CompoundButton;

import v.n.a.u_2;

/**
 * Each toggle builds a new SetupInteractor carrying the new checked state for the view model.
 */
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
        SupportSetupViewModel supportSetupViewModel = this.host.getPresenter();

        // Launches the coroutine in the view model's scope
        u_2.A0(supportSetupViewModel, null, null, new SetupInteractor(supportSetupViewModel, b, null), 3, null);
    }
}
