// Stand-in for androidx webkit WebMessageCompat: a page message's payload, text or array buffer.
package unnamed;

public class o2 {
    public final String a;
    public final int type;

    public o2(String data) {
        this.a = data;
        this.type = 0;
    }

    // The bytes themselves are never read: the app takes text only.
    public o2(byte[] arrayBuffer) {
        this.a = null;
        this.type = 1;
    }

    /** The text; an array-buffer message has none. */
    public String c() {
        if (this.type != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. ArrayBuffer expected, but got String");
        }
        return this.a;
    }
}
