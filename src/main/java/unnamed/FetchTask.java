/*
 * Runnable whose kind picks the job, with first and second cast to the types that job needs. A
 * pairing that does not match the kind throws ClassCastException when the task runs. Kind 1 sends
 * a DELETE and swallows every Throwable. Kind 9 always completes its TaskCompletionSource, with
 * the token or with the exception, so anyone waiting on it gets an outcome. Any other kind turns
 * first, either a count or a failure, into a snackbar text.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;
import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;

// Push background steps, by kind:
// 1 after a code change: takes this device off the old code's vault (best effort);
// 9 fetches the messaging token into a TaskCompletionSource;
// 11 on the main thread: shows how many devices got the test notice, or why it failed.
public final class FetchTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public FetchTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MainActivity context = (MainActivity) first;
                ActionRequest codigo = (ActionRequest) second;
                try {
                    // For code "abc" the path is "/cofres/abc/celulares/" followed by this
                    // device's id, sent with no body.
                    PushNotifier.sendRequest(context, codigo, "/cofres/" + codigo.code + "/celulares/"
                            + PushNotifier.getOrCreateDeviceId(context), "DELETE", null);
                } catch (Throwable ignored) {
                    // the old vault keeps the device until it is reachable; nothing waits on this
                }
                return;
            }
            case 9: {
                TaskCompletionSource source = (TaskCompletionSource) second;
                try {
                    // blockingGetToken blocks the running thread until the token is ready.
                    source.setResult(((FirebaseMessaging) first).blockingGetToken());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            default: {
                ActivityHolder holder = (ActivityHolder) second;
                MainActivity activity = (MainActivity) holder.activity;
                Throwable error = ResultUtils.exceptionOrNull(first);
                String text;
                if (error == null) {
                    // With no failure, first is the device count used as the format argument, for
                    // example 3.
                    text = activity.getString(R.string.avisos_teste_enviado, (Integer) first);
                } else {
                    String reason = error.getMessage();
                    // A failure without a message shows its toString instead, which still gives
                    // the exception's class name.
                    text = activity.getString(R.string.avisos_teste_falhou, reason == null ? error.toString() : reason);
                }
                activity.showSnackbar(text);
            }
        }
    }
}
