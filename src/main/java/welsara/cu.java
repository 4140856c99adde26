/*
 * Checks HTTPS hostnames by delegating each call to the default verifier captured at class
 * initialization, which first spins until the class name equals welsara.cu.
 */
package welsara;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that defers to the platform's default hostname check.
 */
public final class cu implements HostnameVerifier {

    protected static transient String token = "162456";

    /**
     * Read once, so later changes to the platform default are not seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    static {
        String key = "welsara.cu";

        while (!cu.class.getName().equals(key)) {}
    }

    @Override
    public boolean verify(final String hostname, final SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }

}
