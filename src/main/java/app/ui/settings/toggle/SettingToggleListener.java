package app.ui.settings.toggle;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

/**
 * Mirrors the "address is the same" check box into the presenter's includeFullRequest flag on
 * every change: when set, the address is sent as the residence address too.
 */
public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OfflineAddressFragment fragment;

    public SettingToggleListener(OfflineAddressFragment offlineAddressFragment) {
        this.fragment = offlineAddressFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        OfflineAddressFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only stored here; nothing else is triggered by the toggle.
        fragment.getPresenter().setIncludeFullRequest(isChecked);
    }
}
