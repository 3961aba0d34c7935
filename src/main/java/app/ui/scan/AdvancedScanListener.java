/*
 * Handles the dialog button that leads from the QR scanner to the advanced identity level. It logs
 * an analytics event. Then, if the presenter still has a view, it opens IdentityFragment for
 * AdvancedLevel in the activity content area. The button index is not read.
 */
package app.ui.scan;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.hosts.pair.QrScannerScreenHost;
import app.analytics.NavigationKt;
import app.identity.AdvancedLevel;
import app.identity.IdentityFragment;
import veldalin.wallet.nambaone.R;

public final class AdvancedScanListener implements DialogInterface.OnClickListener
{
    public final QrScannerFragment host;

    public AdvancedScanListener(QrScannerFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface v, int b)
    {
        QrScannerFragment qrScannerFragment = this.host;

        QrScannerPresenter qrScannerPresenter = qrScannerFragment.getPresenter();

        String screen = "scan_screen";
        String action = "advanced";

        // The event is tracked before the view check, so it is recorded even when no view is
        // attached and no navigation follows.
        qrScannerPresenter.getAnalyticsInteractor().trackEvent(screen, action);
        QrScannerView qrScannerView = qrScannerPresenter.getView();

        if (qrScannerView != null)
        {
            // Assumes the view is the QrScannerFragment itself, routed through a
            // QrScannerScreenHost; other types throw ClassCastException.
            QrScannerScreenHost qrScannerScreenHost = (QrScannerScreenHost) ((QrScannerFragment) qrScannerView).getRouter();
            // The activity comes from the router's fragment rather than from the host, and
            // requireActivity throws IllegalStateException if that fragment is not attached.
            Fragment fragment = qrScannerScreenHost.fragment;
            FragmentActivity activity = fragment.requireActivity();

            AdvancedLevel advancedLevel = AdvancedLevel.INSTANCE;
            Fragment feature = IdentityFragment.Companion.newInstance(advancedLevel);
            NavigationKt.replaceFeature(activity, feature, R.id.activityContent, feature.getClass().getName(),
                    R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_pop_exit);
        }
    }
}
