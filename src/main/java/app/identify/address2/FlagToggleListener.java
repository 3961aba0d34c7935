/*
 * Passes every checked-state change of a compound button in IdentifyAddressFragment straight to
 * the presenter's setEnabledByDefault, so that flag follows the button with no filtering.
 */
package app.identify.address2;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public final class FlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final IdentifyAddressFragment fragment;

    public FlagToggleListener(IdentifyAddressFragment identifyAddressFragment) {
        this.fragment = identifyAddressFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().setEnabledByDefault(isChecked);
    }
}
