// Stand-in for androidx webkit JavaScriptReplyProxy: posts a message back to the page that wrote.
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class oy {
    public final JsReplyProxyBoundaryInterface a;

    public oy(JsReplyProxyBoundaryInterface boundary) {
        this.a = boundary;
    }

    public void postMessage(String message) {
        this.a.postMessage(message);
    }
}
