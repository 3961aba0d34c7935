/*
 * Handles a failed Google Play services task for a fragment. When the exception is an ApiException
 * with status code 6, it launches the resolution intent sender that the exception carries, using
 * request code 101. Any other failure is ignored and produces no visible effect.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResolutionFailureListener implements OnFailureListener {
    public final Fragment fragment;

    @Override
    public final void onFailure(Exception e) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == 6) {
            try {
                // The fragment's own startIntentSenderForResult is used so the result with request
                // code 101 comes back to this fragment. The trailing nulls and zeros pass no
                // fill-in intent, no flags and no options.
                fragment.startIntentSenderForResult(((ResolvableApiException) e).getResolution().getIntentSender(), 101, null, 0,
                        0, 0, null);
            } catch (android.content.IntentSender.SendIntentException sendError) {
                // Java needs the checked exception handled; it still reaches the caller.
                throw new RuntimeException(sendError);
            }
        }
    }

    public ResolutionFailureListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
