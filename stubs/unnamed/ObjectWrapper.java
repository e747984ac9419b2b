package unnamed;

import android.os.Parcel;

// Stand-in for the gms object wrapper: a local binder that carries one object.
public final class ObjectWrapper extends BinderBase {
    public final Object value;

    public ObjectWrapper(Object value) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.value = value;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
