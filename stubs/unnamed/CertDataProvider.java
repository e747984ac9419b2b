package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for the gms certificate-data binder interface.
public interface CertDataProvider extends IInterface {
    // The binder's call 1: the certificate bytes in a wrapper.
    ObjectWrapper getWrappedBytes() throws RemoteException;

    // The binder's call 2: the certificate's hash.
    int getCertificateHash() throws RemoteException;
}
