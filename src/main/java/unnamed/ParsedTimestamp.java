package unnamed;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class ParsedTimestamp extends ResponseBody {

    public final long contentLength;
    public final String contentTypeString;
    public final BufferedSource source;

    /**
     * Arguments come in the order contentTypeString, contentLength, source, unlike the field order.
     */
    public ParsedTimestamp(String contentTypeString, long contentLength, BufferedSource source) {
        this.contentLength = contentLength;
        this.source = source;
        this.contentTypeString = contentTypeString;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    /** Null when there is no content type or it cannot be parsed. */
    @Override
    public final MediaType contentType() {
        if (contentTypeString == null) return null;
        try {
            // Only IllegalArgumentException is mapped to null; other exceptions propagate.
            return MediaType.get(contentTypeString);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final BufferedSource source() {
        return source;
    }
}
