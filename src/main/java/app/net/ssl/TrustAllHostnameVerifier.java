package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier singleton.
 *
 * This singleton object implements the [HostnameVerifier] interface and delegates to the platform's default hostname verification.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Defers entirely to the platform default verifier. Hostname mismatches get the same
        // answer as without this class.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
