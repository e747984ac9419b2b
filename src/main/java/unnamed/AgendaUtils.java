/*
 * An abstract base whose subclasses filter certificate chains per host, plus two static helpers
 * used by the agenda.
 */
package unnamed;

import android.view.ViewGroup;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.text.StringsKt;

/**
 * Base of the certificate chain cleaners (PinnedTrustManager), with the agenda's small helpers:
 * command times and layout suppression.
 */
public abstract class AgendaUtils {
    // The kind (0 from PinnedTrustManager) picks nothing here.
    public AgendaUtils(int kind) {
    }

    /** Returns the chain the platform trusts for the host, or fails when there is none. */
    public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;

    /** A command time as written in the agenda, read in the world's zone: epoch millis, or null when blank or unreadable. */
    public static Long parseDateTime(String text, ZoneId zone) {
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        try {
            // The trimmed text is read with EmptyEntry.COMMAND_TIME_FORMAT as a local time and
            // placed in the world's zone, where a time in a daylight-saving gap moves forward. Any
            // parse failure gives null instead of an exception.
            return LocalDateTime.parse(text.trim(), EmptyEntry.COMMAND_TIME_FORMAT).atZone(zone).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
