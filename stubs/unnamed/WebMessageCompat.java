// Stand-in for androidx webkit WebMessageCompat: a page message's payload, text or array buffer.
package unnamed;

public class WebMessageCompat {
    public final String data;
    public final int type;

    public WebMessageCompat(String data) {
        this.data = data;
        this.type = 0;
    }

    // The bytes themselves are never read: the app takes text only.
    public WebMessageCompat(byte[] arrayBuffer) {
        this.data = null;
        this.type = 1;
    }

    /** The text; an array-buffer message has none. */
    public String getData() {
        if (this.type != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. ArrayBuffer expected, but got String");
        }
        return this.data;
    }
}
