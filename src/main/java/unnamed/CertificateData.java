/*
 * Wraps a certificate byte array as a binder object that answers two transaction codes: code 1
 * replies with the bytes wrapped in an ObjectWrapper, and code 2 replies with a hash. The hash is
 * computed once from the constructor array, but replies and equality read bytes from the abstract
 * getCertificateBytes, so a subclass must return content matching that array. Equality goes
 * through the CertDataProvider interface, so it also works against remote proxies.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends BinderBase implements CertDataProvider {
    public final int hash;

    public CertificateData(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Any length other than exactly 25 is rejected. A null array throws NullPointerException
        // on the length read.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char to one byte, so the result is as long as the string. Every JVM
     * must support this charset, so the catch only converts the checked exception.
     */
    public static byte[] encodeLatin1(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            byte[] certificateBytes = getCertificateBytes();
            ObjectWrapper wrapper = new ObjectWrapper(certificateBytes);
            reply.writeNoException();
            int marker = ParcelHelper.marker;
            reply.writeStrongBinder(wrapper);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof CertDataProvider)) {
            try {
                CertDataProvider other = (CertDataProvider) obj;
                // Comparing the cheap hash first avoids fetching and comparing bytes when the
                // hashes differ. The other side may be a proxy, so both go through the interface.
                if (other.getCertificateHash() == this.hash) {
                    byte[] unwrapped = (byte[]) other.getWrappedBytes().value;
                    return Arrays.equals(getCertificateBytes(), unwrapped);
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    @Override
    public final ObjectWrapper getWrappedBytes() {
        return new ObjectWrapper(getCertificateBytes());
    }

    @Override
    public final int getCertificateHash() {
        return this.hash;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    public abstract byte[] getCertificateBytes();
}
