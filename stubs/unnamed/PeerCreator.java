// Stand-in for androidx webkit's peer creators; kind 2 makes the reply proxy's app-side peer.
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

public class PeerCreator implements Callable<Object> {
    public final Object target;

    public PeerCreator(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return new JavaScriptReplyProxy((JsReplyProxyBoundaryInterface) this.target);
    }
}
