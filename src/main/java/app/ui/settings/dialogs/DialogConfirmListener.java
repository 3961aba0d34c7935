package app.ui.settings.dialogs;

import android.content.DialogInterface;

/**
 * Any dialog button routed here confirms the logout: the presenter signs out. The button index is
 * ignored.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener
{
    public final SettingFragment host;

    public DialogConfirmListener(SettingFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface v, int b)
    {
        SettingFragment settingFragment = this.host;

        settingFragment.getPresenter().logout();
    }
}
