/*
 * Handles the payment PIN switch on the security screen. When it is on, it opens the auth feature
 * in payment-biometric-attach mode in the activity content area. When it is off, it removes the
 * payment PIN entry from the auth interactor's secure storage.
 */
package app.profile.security;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import veldalin.wallet.nambaone.R;
import app.analytics.NavigationKt;
import app.privanex.wiring.FeatureAuthFragment;
import app.privanex.wiring.FeatureAuthFragment.LaunchMode;

public final class PinToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final SecurityFragment host;

    public PinToggleListener(SecurityFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean b)
    {
        SecurityFragment securityFragment = this.host;

        if (b)
        {
            // The security router (SecurityFragmentRouter) wraps this same fragment, so features
            // are opened from it.
            Fragment fragment = securityFragment;
            FragmentActivity activity = fragment.requireActivity();

            // This launch mode and what the off branch clears are the only differences from
            // BiometricToggleListener.
            LaunchMode launchMode = LaunchMode.ATTACH_PAYMENT_BIOMETRIC;
            Fragment feature = FeatureAuthFragment.Companion.create(launchMode);
            NavigationKt.replaceFeature(activity, feature, R.id.activityContent, feature.getClass().getName(),
                    R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_pop_exit);
        } else
        {
            // The key is a fixed literal, so the code that writes the payment PIN must use this
            // exact string for the removal to find the entry.
            String key = "KEY_PAYMENT_PIN_CODE";

            securityFragment.getPresenter().getAuthInteractor().getSecureStorage().remove(key);
        }
    }
}
