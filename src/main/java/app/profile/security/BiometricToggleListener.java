package app.profile.security;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.wallet.core.fragment.hosts.AndroidFragmentHostI;
import app.analytics.NavigationKt;
import app.privanex.wiring.FeatureAuthFragment;
import app.privanex.wiring.LaunchMode;

/**
 * Checking opens the auth flow to attach biometrics; unchecking disables biometrics directly, with
 * no confirmation screen.
 */
public final class BiometricToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final SecurityFragment host;

    public BiometricToggleListener(SecurityFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean b)
    {
        SecurityFragment securityFragment = this.host;

        if (b)
        {
            // The router must be an AndroidFragmentHostI, otherwise this cast throws
            // ClassCastException.
            Fragment fragment = ((AndroidFragmentHostI) securityFragment.getRouter()).fragment;
            // Throws IllegalStateException if the fragment is not attached to an activity.
            FragmentActivity activity = fragment.requireActivity();

            LaunchMode launchMode = LaunchMode.ATTACH_BIOMETRIC;
            NavigationKt.replaceFeature(activity, FeatureAuthFragment.newInstance(launchMode), 0, null, 0, 0, 0, 0, 126);
        } else
        {
            securityFragment.getPresenter().interactor.disableBiometric();
        }
    }
}
