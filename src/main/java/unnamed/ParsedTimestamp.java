package unnamed;

import okhttp3.MediaType;

public final class ParsedTimestamp extends ResponseBody {

    public final long millis;
    public final String text;
    public final InputSource source;

    /**
     * Arguments come in the order text, millis, source, unlike the field order.
     */
    public ParsedTimestamp(String text, long millis, InputSource source) {
        this.millis = millis;
        this.source = source;
        this.text = text;
    }

    @Override
    public final long getMillis() {
        return millis;
    }

    /** Null when there is no text or it cannot be parsed. */
    @Override
    public final MediaType getZone() {
        if (text == null) return null;
        try {
            // Only IllegalArgumentException is mapped to null; other exceptions propagate.
            return MediaType.get(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final InputSource getSource() {
        return source;
    }
}
