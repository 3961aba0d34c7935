package app.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listener for successful location settings check.
 *
 * This class serves as a listener for the success of location settings check. It holds a reference to the callback function to be invoked on success.
 */
public final class LocationSuccessListener implements OnSuccessListener {
    public final Function0 callback;

    @Override
    public final void onSuccess(Object o) {
        Function0 callback = this.callback;
        // The response is cast but never read. Only success matters, and the callback takes no
        // arguments.
        LocationSettingsResponse response = (LocationSettingsResponse) o;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    public LocationSuccessListener(Function0 callback) {
        this.callback = callback;
    }
}
