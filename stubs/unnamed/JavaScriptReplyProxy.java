// Stand-in for androidx webkit JavaScriptReplyProxy: posts a message back to the page that wrote.
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JavaScriptReplyProxy {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public JavaScriptReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundaryInterface = boundary;
    }

    public void postMessage(String message) {
        this.boundaryInterface.postMessage(message);
    }
}
