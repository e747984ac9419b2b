/*
 * Adapts a platform X509TrustManagerExtensions to the AgendaUtils contract: clean hands the peer
 * chain and hostname to checkServerTrusted and returns the list that call produces. A
 * CertificateException is rethrown as an SSLPeerUnverifiedException with the original as its
 * cause, without a throws clause. Two instances are equal exactly when they wrap the same
 * X509TrustManager object, and hashCode uses that object's identity hash to agree with equals.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class PinnedTrustManager extends AgendaUtils {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public PinnedTrustManager(X509TrustManager trustManager, X509TrustManagerExtensions trustExtensions) {
        super(0);
        this.trustManager = trustManager;
        this.trustExtensions = trustExtensions;
    }

    @Override
    public final List clean(String hostname, List chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The zero-length array only fixes the element type; every element must be an
        // X509Certificate or toArray throws ArrayStoreException.
        X509Certificate[] x509CertificateArr = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            List<X509Certificate> checkServerTrusted = this.trustExtensions.checkServerTrusted(x509CertificateArr, "RSA", hostname);
            Intrinsics.checkNotNullExpressionValue(checkServerTrusted, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
            return checkServerTrusted;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares by reference, so wrappers of two distinct but equal managers differ, and
        // trustExtensions plays no part.
        return (other instanceof PinnedTrustManager) && ((PinnedTrustManager) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception leaves without being declared.
        throw (T) thrown;
    }
}
