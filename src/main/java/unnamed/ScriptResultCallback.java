/*
 * Adapts WebView's script-result callback to the app's ReadyCallback and passes the value on
 * unchanged.
 */
package unnamed;

import android.webkit.ValueCallback;

// Hands the WebView's script result (JSON text) to a ReadyCallback.
public final class ScriptResultCallback implements ValueCallback<String> {
    public final ReadyCallback done;

    public ScriptResultCallback(ReadyCallback done) {
        this.done = done;
    }

    @Override
    public void onReceiveValue(String value) {
        this.done.invokeSuspend(value);
    }
}
