package unnamed;

public final class ParsedTimestamp extends ContentBody {

    public final long millis;
    public final String text;
    public final BufferedInput source;

    /**
     * Arguments come in the order text, millis, source, unlike the field order.
     */
    public ParsedTimestamp(String text, long millis, BufferedInput source) {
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
    public final Zone getZone() {
        if (text == null) return null;
        try {
            // Only IllegalArgumentException is mapped to null; other exceptions propagate.
            return IoUtils.parse(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final InputSource getSource() {
        return source;
    }
}
