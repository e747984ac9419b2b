package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConnectionOutcome;
import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

// Stand-in for gms Status: fields 1 code, 2 message, 3 resolution intent, 4 connection result.
public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreator(25);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionOutcome connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionOutcome connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, statusCode);
        ParcelWriter.writeString(dest, 2, statusMessage);
        ParcelWriter.writeParcelable(dest, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(dest, 4, connectionResult, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
