package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

// Stand-in for gms Scope: field 1 version, field 2 the scope name.
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ParcelCreator(21);

    public final String scopeUri;
    public final int version;

    public Scope(String scopeUri, int version) {
        this.scopeUri = scopeUri;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeString(dest, 2, scopeUri);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
