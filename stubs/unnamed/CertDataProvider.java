package unnamed;

import android.os.IInterface;

// Stand-in for the gms certificate-data binder interface.
public interface CertDataProvider extends IInterface {
}
