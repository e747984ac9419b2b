/*
 * Runs one of several deferred jobs chosen by kind, with up to three untyped slots that each case
 * casts back to the types it needs. Kind 2 gets a unit image, from a cached file or a download,
 * then posts a kind 3 task through the holder's handler; that task puts the bitmap in memory and
 * notifies waiting callbacks. Kind 1 caches a coordinate index and notifies its callbacks in the
 * same way. Kind 0 registers a device for push, kind 4 schedules a transport event, kind 5 loads
 * emoji font metadata and kind 6 starts an activity. Kinds 7, 8 and the default apply a result to
 * a CommandPanel. Callers must put each value in the slot the chosen kind reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.psevolution.paulinhoscripts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.Request;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 8 each have their own case, and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped inputs whose meaning depends on kind; each case casts them, so a value of the wrong
     * type fails with ClassCastException only when run executes.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Only the kind 4 constructor sets this, and only case 4 reads it; the other constructors
     * leave it null.
     */
    public TransportScheduleCallback callback;

    /**
     * Builds a kind 4 task from the scheduler, the transport context, the event and the callback
     * that will be told whether scheduling worked.
     */
    public DispatchTask(DefaultScheduler firstArg, TransportContext secondArg, TransportScheduleCallback appInfo, EventInternal thirdArg) {
        kind = 4;
        this.callback = appInfo;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Case 2 uses this as the bitmap when loading failed, so kind 3 receives null rather than
        // a failure object.
        Object empty = null;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) this.firstArg;
                    ActionRequest request = (ActionRequest) this.secondArg;
                    String token = (String) this.thirdArg;
                    PushNotifier notifier = PushNotifier.INSTANCE;
                    notifier.registerDevice(context, request, token, true);
                    return;
                }
            // Kind 1 delivers a finished index lookup. A ResultFailure result counts as a failure and is not
            // cached, but waiting callbacks are told either way.
            case 1:
                {
                    Object result = this.firstArg;
                    ResultHolder holder = (ResultHolder) this.secondArg;
                    String key = (String) this.thirdArg;
                    if (!(result instanceof ResultFailure)) {
                        CoordinateIndex index = (CoordinateIndex) result;
                        LinkedHashMap entries = holder.recentIndexes;
                        // Removing before putting moves an existing key to the end of the
                        // insertion order, so the first key is always the least recently stored;
                        // with {a, b} and key c, the map becomes {a, b, c} and the loop drops a.
                        entries.remove(key);
                        entries.put(key, index);
                        // Keep only the two most recently used entries
                        while (entries.size() > 2) {
                            Set set = entries.keySet();
                            Intrinsics.checkNotNullExpressionValue(set, "<get-keys>(...)");
                            entries.remove(CollectionsKt.first(set));
                        }
                    }
                    // Removing the list means each waiting callback runs once per result; if
                    // nobody is waiting, remove returns null and nothing is called.
                    Iterable callbacks = (List) holder.pendingIndexCallbacks.remove(key);
                    if (callbacks != null) {
                        for (ResultCallback callback : (Iterable<ResultCallback>) callbacks) {
                            callback.onResult(new ResultBox(result));
                        }
                    }
                    return;
                }
            case 2:
                {
                    ResultHolder holder = (ResultHolder) this.firstArg;
                    String key = (String) this.thirdArg;
                    String host = (String) this.secondArg;
                    File cacheDir;
                    // The cache file name depends only on key, so the same unit shares one file
                    // even when host differs.
                    File file = new File(cacheDir = holder.cacheDir, HashUtils.concat("unit_", key, ".png"));
                    Object image;
                    // Download the unit image once, verify it decodes, and cache it on disk
                    done: {
                        Throwable error;
                        failed: {
                            cached: {
                                HttpResponse response;
                                try {
                                    // A file already on disk skips the network entirely and goes
                                    // straight to decoding below.
                                    if (file.exists()) {
                                        break cached;
                                    }
                                    HttpClient client = holder.httpClient;
                                    Request.Builder builder = new Request.Builder();
                                    builder.url("https://" + host + "/graphic/unit/unit_" + key + ".png");
                                    Request request = builder.build();
                                    response = new HttpCall(client, request).execute();
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                                byte[] bytes;
                                try {
                                    // Any non-success status, such as 404, becomes an IOException
                                    // that carries the code and ends in the failed block.
                                    if (!response.isSuccessful()) {
                                        throw new IOException("HTTP " + response.code);
                                    }
                                    ResponseBody body = response.body;
                                    if (body == null) {
                                        throw new IOException("vazia");
                                    }
                                    bytes = body.bytes();
                                } catch (Throwable ex) {
                                    // Closes the response before the error is recorded, so a
                                    // failed read does not leave the connection open.
                                    try {
                                        throw ex;
                                    } catch (Throwable rethrow) {
                                        try {
                                            CloseableKt.closeFinally(response, ex);
                                            throw rethrow;
                                        } catch (Throwable closeError) {
                                            error = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                FileOutputStream stream;
                                try {
                                    // Closes the response only after the whole body has been read
                                    // into bytes, which the rest of this block still uses.
                                    response.close();
                                    // Decodes in memory before writing, so a body that is not an
                                    // image is never saved as the cache file.
                                    if (BitmapFactory.decodeByteArray(bytes, 0, bytes.length) == null) {
                                        throw new IOException("não é imagem");
                                    }
                                    // Creates the cache directory if it is missing; the result is
                                    // not checked, and a missing directory makes the
                                    // FileOutputStream constructor throw instead.
                                    cacheDir.mkdirs();
                                    stream = new FileOutputStream(file);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                                try {
                                    stream.write(bytes);
                                } catch (Throwable ex) {
                                    try {
                                        throw ex;
                                    } catch (Throwable rethrow) {
                                        try {
                                            // Closes the stream with the write error attached
                                            // before the error is recorded.
                                            CloseableKt.closeFinally(stream, ex);
                                            throw rethrow;
                                        } catch (Throwable closeError) {
                                            error = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    stream.close();
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            try {
                                // decodeFile returns null when the file cannot be decoded, which
                                // reaches kind 3 as a null bitmap without counting as a failure.
                                image = BitmapFactory.decodeFile(file.getPath());
                                break done;
                            } catch (Throwable ex) {
                                error = ex;
                            }
                        }
                        // Any error from the download, the write or the decode ends here and is
                        // passed on as a null bitmap. A file left half written is removed, so the
                        // next request downloads the image again.
                        file.delete();
                        image = ResultUtils.createFailure(error);
                    }
                    Bitmap bitmap = (Bitmap) (!(image instanceof ResultFailure) ? image : empty);
                    // The cache map and the callbacks are updated by a kind 3 task posted through
                    // mainHandler, not on the thread that did the download.
                    holder.mainHandler.post(new DispatchTask(bitmap, holder, key, 3));
                    return;
                }
            case 3:
                {
                    Bitmap bitmap = (Bitmap) this.firstArg;
                    ResultHolder holder = (ResultHolder) this.secondArg;
                    String key = (String) this.thirdArg;
                    // A null bitmap is not stored, but waiting callbacks are still called with
                    // null so they are not left waiting.
                    if (bitmap != null) {
                        holder.bitmaps.put(key, bitmap);
                    }
                    Iterable callbacks = (List) holder.pendingBitmapCallbacks.remove(key);
                    if (callbacks != null) {
                        for (ResultCallback callback : (Iterable<ResultCallback>) callbacks) {
                            callback.onResult(bitmap);
                        }
                    }
                    return;
                }
            // Kind 4 looks up the transport backend by the request's name. An unknown name logs a
            // warning. Any exception while building or scheduling is logged and not rethrown. The
            // callback is told the outcome: null once scheduled, else the error.
            case 4:
                {
                    DefaultScheduler dispatcher = (DefaultScheduler) this.firstArg;
                    TransportContext request = (TransportContext) this.secondArg;
                    String backendName = request.getBackendName();
                    EventInternal event = (EventInternal) this.thirdArg;
                    // getClass throws NullPointerException when dispatcher is null, before the try
                    // block, so that case never reaches the callback.
                    dispatcher.getClass();
                    Logger logger = DefaultScheduler.LOGGER;
                    try {
                        TransportBackend backend = dispatcher.backendRegistry.get(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            EventInternal built = backend.decorate(event);
                            // The decorated event goes into a kind 0 PersistEventTask that runs
                            // inside the guard's critical section; the callback hears success only
                            // after that call returns.
                            PersistEventTask task = new PersistEventTask(dispatcher, request, built, 0);
                            dispatcher.guard.runCriticalSection(task);
                            callback.onSchedule(null);
                        }
                    } catch (Exception ex) {
                        logger.warning("Error scheduling event " + ex.getMessage());
                        callback.onSchedule(ex);
                    }
                    return;
                }
            case 5:
                {
                    BackgroundDefaultLoader holder = (BackgroundDefaultLoader) this.firstArg;
                    MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.secondArg;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
                    try {
                        FontRequestEmojiCompatConfig provider = DefaultEmojiCompatConfig.create(holder.context);
                        // A missing provider throws here so the catch below treats it like any
                        // other failure.
                        if (provider == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontRequestMetadataLoader state = (FontRequestMetadataLoader) provider.getMetadataRepoLoader();
                        // Stores the supplied executor in the loader under its lock before load is
                        // called.
                        synchronized (state.lock) {
                            state.executor = executor;
                        }
                        provider.getMetadataRepoLoader().load(new ShutdownExecutorCallback(callback, executor));
                    } catch (Throwable error) {
                        callback.onFailed(error);
                        executor.shutdown();
                    }
                    return;
                }
            case 6:
                {
                    IntentLauncher launcher = (IntentLauncher) this.firstArg;
                    Intent intent = (Intent) this.secondArg;
                    OneShotCompletion done = (OneShotCompletion) this.thirdArg;
                    try {
                        launcher.startActivity(intent);
                    } finally {
                        done.complete(null);
                    }
                    return;
                }
            case 7:
                {
                    CommandPanel panel = (CommandPanel) this.firstArg;
                    Object result = this.thirdArg;
                    ActionRequest request = (ActionRequest) this.secondArg;
                    // The connect button is shown again and the progress indicator hidden for both
                    // success and failure.
                    panel.connectButton.setVisibility(View.VISIBLE);
                    panel.connectProgress.setVisibility(View.GONE);
                    if (!(result instanceof ResultFailure)) {
                        ConnectionState connected = (ConnectionState) result;
                        InputMethodManager inputMethod = panel.activity.getSystemService(InputMethodManager.class);
                        if (inputMethod != null) {
                            inputMethod.hideSoftInputFromWindow(panel.codeField.getWindowToken(), 0);
                        }
                        panel.codeField.clearFocus();
                        CodeStore store = panel.sessionProvider;
                        store.getClass();
                        // Store the code encrypted as "<iv>:<ciphertext>", both Base64
                        try {
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            // Mode 1 is Cipher.ENCRYPT_MODE; with no IV given, init makes a fresh
                            // one, which getIV reads back so it is stored beside the ciphertext.
                            cipher.init(1, CodeStore.secretKey());
                            Base64.Encoder encoder = Base64.getEncoder();
                            String ivText = encoder.encodeToString(cipher.getIV());
                            byte[] bytes = request.toCode().getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            String stored = ivText + ":" + encoder.encodeToString(cipher.doFinal(bytes));
                            store.prefs.edit().putString("codigo", stored).apply();
                        } catch (Exception ignored) {}
                        // The old session's push registration is cleared only when it differs from
                        // the new request; reconnecting with an equal request keeps it.
                        ActionRequest previous = panel.currentSession;
                        if (previous != null) {
                            if (previous.equals(request)) {
                                previous = null;
                            }
                            if (previous != null) {
                                PushNotifier notifier = PushNotifier.INSTANCE;
                                notifier.clearRegistration(panel.activity, previous);
                            }
                        }
                        panel.currentSession = request;
                        NotificationHelper helper = NotificationHelper.INSTANCE;
                        // The code entry starts and a push token is fetched only when
                        // notifications are enabled.
                        if (NotificationHelper.areNotificationsEnabled(panel.activity)) {
                            panel.codeEntry.start();
                            PushNotifier notifier = PushNotifier.INSTANCE;
                            notifier.fetchTokenAndNotifyWithDefaults(panel.activity, request, null, 8);
                        }
                        // Resets the panel to a fresh connected state: no worlds, no open session,
                        // no status, an empty code field, then a forced refresh.
                        panel.connection = connected;
                        panel.busy = false;
                        panel.worlds = CollectionsKt.emptyList();
                        panel.sessionOpen = false;
                        panel.statusMessage = null;
                        panel.codeField.setText("");
                        panel.requestRefresh(true);
                    }
                    // A failure shows its message on the code input layout; on success
                    // exceptionOrNull gives null and this is skipped.
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    if (error != null) {
                        panel.codeLayout.setError(panel.errorMessage(error));
                    }
                    return;
                }
            case 8:
                {
                    Object result = this.firstArg;
                    CommandPanel panel = (CommandPanel) this.secondArg;
                    BridgeHandler host = panel.host;
                    String message = (String) this.thirdArg;
                    if (!(result instanceof ResultFailure)) {
                        // The success message is shown only after the update is applied, and the
                        // panel is rebuilt for both outcomes.
                        panel.applyUpdate((PanelUpdate) result);
                        host.showMessage(message);
                    }
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    if (error != null) {
                        host.showMessage(panel.errorMessage(error));
                    }
                    panel.rebuild();
                    return;
                }
            default:
                {
                    Object result = this.firstArg;
                    CommandPanel panel = (CommandPanel) this.secondArg;
                    BridgeHandler host = panel.host;
                    AgendaFlag flag = (AgendaFlag) this.thirdArg;
                    if (!(result instanceof ResultFailure)) {
                        panel.applyUpdate((PanelUpdate) result);
                        // On success, flag.cancelled chooses which of the two panel strings is
                        // shown.
                        String text = panel.activity.getString(flag.cancelled ? R.string.painel_cancelado : R.string.painel_cancelar_sumiu);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        host.showMessage(text);
                    }
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    if (error != null) {
                        host.showMessage(panel.errorMessage(error));
                    }
                    panel.rebuild();
                    return;
                }
        }
    }

    public DispatchTask(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The second and third parameters are stored in the opposite order from the four-argument
     * constructor: the second goes to thirdArg and the third to secondArg.
     */
    public DispatchTask(Object firstArg, Object thirdArg, Object secondArg, int kind, boolean flag) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }
}
