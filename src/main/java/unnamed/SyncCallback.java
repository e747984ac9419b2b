/*
 * Keeps what device registration needs until the push token arrives. It then runs registerDevice
 * on PushNotifier's executor and passes the return value to pronto.
 */
package unnamed;

import com.psevolution.paulinhoscripts.MainActivity;

// Token received: registers the device on the background thread, then tells pronto (null = success).
public final class SyncCallback {
    public final ActionRequest codigo;
    public final ReadyCallback pronto;
    public final MainActivity context;
    public final boolean force;

    public SyncCallback(ActionRequest codigo, ReadyCallback pronto, MainActivity context, boolean force) {
        this.codigo = codigo;
        this.pronto = pronto;
        this.context = context;
        this.force = force;
    }

    public void onToken(String token) {
        // pronto runs on the executor's thread, not on the main thread.
        PushNotifier.executor.execute(() -> pronto.invokeSuspend(PushNotifier.registerDevice(context, codigo, token, force)));
    }
}
