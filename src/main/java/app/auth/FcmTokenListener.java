/*
 * Handles the completed fetch of an FCM registration token for the auth manager. A failed task
 * logs its exception under the PUSH tag and stops. A successful non-null token is logged, then
 * passed to a continuation launched on the manager's app coroutine scope.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

public final class FcmTokenListener implements OnCompleteListener {

    @Override public final void onComplete(Task it) {
        AuthManager authManager = viewModel;
        if (!it.isSuccessful()) {
            Timber.tag("PUSH").d("Fetching  FCM registration token failed " + it.getException());
            return;
        }
        String token = (String) it.getResult();
        // A successful task with a null result ends here without logging anything.
        if (token == null) {
            return;
        }
        Timber.tag("PUSH").d("Registering token: " + token);
        // Registers the token in a coroutine on the manager's scope
        BuildersKt.launch(authManager.getAppCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushTokenRegistrationContinuation(authManager, token, null));
    }

    public final AuthManager viewModel;

    public FcmTokenListener(AuthManager viewModel) {
        this.viewModel = viewModel;
    }
}
