/*
 * Tags the reply in place with "t":"http" and the stored id, then sends that same object through
 * the bridge to the stored proxy.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers a page's "http" request: the reply, under the request's id, goes to the page that asked. */
public final class HttpReplyCallback {
    public final WebBridge bridge;
    public final JavaScriptReplyProxy replyProxy;
    public final int id;

    public HttpReplyCallback(WebBridge bridge, JavaScriptReplyProxy replyProxy, int id) {
        this.bridge = bridge;
        this.replyProxy = replyProxy;
        this.id = id;
    }

    public void complete(JSONObject reply) {
        try {
            // A JSONException here becomes an unchecked IllegalStateException, so complete
            // declares no checked exception.
            reply.put("t", "http").put("id", this.id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.bridge.send(this.replyProxy, reply);
    }
}
