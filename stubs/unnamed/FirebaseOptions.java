// Stand-in for com.google.firebase.FirebaseOptions: the app's Firebase configuration (only the sender id is read).
package unnamed;

public final class FirebaseOptions {
    public final String gcmSenderId;

    public FirebaseOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
        // Drops the rest, unlike Firebase's options.
        this.gcmSenderId = gcmSenderId;
    }
}
