package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms ConnectionResult: fields 1 to 4 are status code, internal level, pending intent, message.
public final class ConnectionOutcome implements Parcelable {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new ParcelCreator(24);

    public final int statusCode;
    public final int internalLevel;
    public final PendingIntent pendingIntent;
    public final String statusMessage;

    public ConnectionOutcome(int statusCode, int internalLevel, PendingIntent pendingIntent, String statusMessage) {
        this.statusCode = statusCode;
        this.internalLevel = internalLevel;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, statusCode);
        ParcelWriter.writeInt(dest, 2, internalLevel);
        ParcelWriter.writeParcelable(dest, 3, pendingIntent, flags);
        ParcelWriter.writeString(dest, 4, statusMessage);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
