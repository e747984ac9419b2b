/*
 * Registers this device's push token with the sync server and posts encrypted test notices. A
 * device id, plus the hash and time of the last successful registration, live in the "avisos"
 * preferences; registerDevice reads them to skip repeats within 72 hours, and clearRegistration
 * wipes them so the next run sends again. Every server call passes through sendRequest, which
 * shares one lazily built HTTP client and turns error replies into SyncException. getSecretKey
 * keeps the derived key cached per access token for sendTestNotification.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.psevolution.paulinhoscripts.MainActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

// Avisos push: registro do token FCM por aparelho e envio de aviso cifrado com a chave do codigo.
public final class PushNotifier {

    // Chave derivada do token, em cache; some ao trocar o codigo.
    public static Pair cachedKey;

    /**
     * Single shared instance; getSecretKey and sendTestNotification are reached through it.
     */
    public static final PushNotifier INSTANCE = new PushNotifier();

    public static final String AVISOS_PREFS = "avisos";

    /**
     * Preference key holding the generated device id.
     */
    public static final String PROPAGATION_GIVEN_KEY = "aparelho";

    /**
     * Preference key holding the hash of code and token last registered successfully.
     */
    public static final String PROPAGATION_RECORD_KEY = "registro";

    /**
     * Preference key holding the time in milliseconds of that registration.
     */
    public static final String PROPAGATION_TIMEFRAME_KEY = "registradoEm";

    // Janela que evita reenviar o registro a toda abertura.
    public static final long PROPAGATION_TIMEFRAME_MS = 72L * 60L * 60L * 1000L;

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");

    /**
     * One worker thread, so tasks queued by clearRegistration run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The client is built on the first sendRequest and reused afterwards.
     */
    public static final Lazy httpClient = LazyKt.lazy(new HttpClientFactory(0));

    // Aparelho = prefixo "AND" + caracteres aleatorios, guardado nas preferencias.
    public static String getOrCreateDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AVISOS_PREFS, 0);
        String existing = prefs.getString(PROPAGATION_GIVEN_KEY, null);
        // Once stored, the id is reused, so the server path for this device stays stable.
        if (existing != null) {
            return existing;
        }
        SecureRandom random = new SecureRandom();
        IntRange range = new IntRange(1, 12);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            // Twelve draws from a 32-character alphabet; nextInt(32) matches its length so every
            // index is valid, giving ids of 15 characters.
            list.add(Character.valueOf("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt(random.nextInt(32))));
        }
        String merged = "AND".concat(CollectionsKt.joinToString(list, "", "", "", -1, "...", null));
        prefs.edit().putString(PROPAGATION_GIVEN_KEY, merged).apply();
        return merged;
    }

    public static JSONObject sendRequest(Context context, ActionRequest codigo, String path, String method,
            JSONObject payload) throws SyncException {
        Request.Builder builder = new Request.Builder();
        // The request path is appended to a base URL that a system property can override.
        builder.url(System.getProperty("pls.sync.url", "https://browser.sync.example/api/pls-sync") + path);
        builder.header("Accept", "application/json");
        // The token header is sent only when a code is given.
        if (codigo != null) {
            builder.header("X-PLS-Sync-Token", CryptoUtils.accessToken(codigo));
        }
        RequestBody requestBody;
        String json;
        // With no payload the body is null, which suits methods such as GET.
        if (payload != null && (json = payload.toString()) != null) {
            requestBody = RequestBody.create(json, JSON_MEDIA_TYPE);
        } else {
            requestBody = null;
        }
        builder.method(method, requestBody);
        Request request = builder.build();
        HttpClient client = (HttpClient) httpClient.getValue();
        HttpResponse execute = new HttpCall(client, request).execute();
        JSONObject responseJson;
        try {
            ResponseBody body = execute.body;
            String string = body == null ? null : body.string();
            try {
                if (string == null) {
                    string = "";
                }
                // An empty or non-JSON reply becomes an empty object instead of failing.
                responseJson = new JSONObject(string);
            } catch (Exception e) {
                responseJson = new JSONObject();
            }
            if (!execute.isSuccessful()) {
                String erro = responseJson.optString("erro");
                if (StringsKt.isBlank(erro)) {
                    // Without a server message the error carries the status, for example "Servidor
                    // respondeu 404.".
                    erro = "Servidor respondeu " + execute.code + ".";
                }
                throw new SyncException(erro);
            }
        } catch (Throwable th) {
            // Closes the response while keeping the original error, then rethrows it.
            CloseableKt.closeFinally(execute, th);
            throw th;
        }
        // Reached only on success; the response is closed before the parsed JSON is returned.
        execute.close();
        return responseJson;
    }

    // Token FCM -> registro; sem configuracao do Firebase responde "sem Firebase".
    public static void fetchTokenAndNotify(ActionRequest codigo,
            ReadyCallback pronto,
            MainActivity context,
            boolean force) {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        Intrinsics.checkNotNullParameter(pronto, "pronto");
        boolean firebaseAvailable = !StringsKt.isBlank("");
        if (firebaseAvailable) {
            try {
                ArrayList instances;
                // Existing Firebase apps are copied under the library lock so the check does not
                // race with other initialisation.
                synchronized (FirebaseApp.LOCK) {
                    instances = new ArrayList<>(FirebaseApp.INSTANCES.values());
                }
                // Initialises an app only when none exists.
                if (instances.isEmpty()) {
                    Context applicationContext = context.getApplicationContext();
                    Preconditions.checkNotEmpty("", "ApplicationId must be set.");
                    Preconditions.checkNotEmpty("", "ApiKey must be set.");
                    FirebaseApp.initializeApp(applicationContext,
                            new FirebaseOptions("", "", null, null, "", null, ""));
                }
            } catch (Exception ignored) {
                // Any initialisation error sends control to the "sem Firebase" failure below.
                firebaseAvailable = false;
            }
        }
        if (firebaseAvailable) {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            TaskCompletionSource source = new TaskCompletionSource();
            messaging.initExecutor.execute(new FetchTask(messaging, 9, source));
            EventIntent eventIntent = source.getTask();
            // Both listeners run on the main thread: success goes to SyncCallback with the same
            // arguments, failure goes straight to pronto.
            eventIntent.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ListenerAdapter(2, new SyncCallback(codigo, pronto, context, force)));
            eventIntent.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ListenerAdapter(3, pronto));
            return;
        }

        pronto.onFailure(new SyncException("sem Firebase"));
    }

    public static void fetchTokenAndNotifyWithDefaults(MainActivity activity, ActionRequest codigo, StateWorker worker,
            int flag) {
        // Bit 4 clear means force. Example: flag 12 gives force false and a no-op callback; flag 0
        // gives force true and the worker itself.
        boolean force = (flag & 4) == 0;
        ReadyCallback callback = worker;
        if ((flag & 8) != 0) {
            callback = new NoopReadyCallback(0);
        }
        fetchTokenAndNotify(
                codigo,
                callback,
                activity,
                force);
    }

    // Registra o token do aparelho no cofre; devolve o erro, ou null em caso de sucesso ou registro recente.
    public static Throwable registerDevice(Context context, ActionRequest codigo, String token, boolean force) {
        SharedPreferences prefs = context.getSharedPreferences(AVISOS_PREFS, 0);
        String registration = CryptoUtils.sha256(codigo.code + ":" + token);
        // The request is skipped only when not forced, the stored hash matches this code and
        // token, and less than 72 hours have passed; for example, the same token registered 10
        // hours ago returns null.
        if (!force && Intrinsics.areEqual(prefs.getString(PROPAGATION_RECORD_KEY, null), registration)
                && System.currentTimeMillis() - prefs.getLong(PROPAGATION_TIMEFRAME_KEY, 0L) < PROPAGATION_TIMEFRAME_MS) {
            return null;
        }
        Object result;
        try {
            sendRequest(context, codigo, "/cofres/" + codigo.code + "/celulares/" + getOrCreateDeviceId(context), "PUT",
                    new JSONObject().put("token", token));
            // Hash and time are stored only after the PUT succeeds, so a failed attempt is retried
            // next time.
            prefs.edit().putString(PROPAGATION_RECORD_KEY, registration)
                    .putLong(PROPAGATION_TIMEFRAME_KEY, System.currentTimeMillis()).apply();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }
        // Errors are returned, not thrown: null on success, the caught exception otherwise.
        return ResultUtils.exceptionOrNull(result);
    }

    public static void clearRegistration(MainActivity context, ActionRequest codigo) {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        // Removing the hash and time makes the next registerDevice send even without force.
        context.getSharedPreferences(AVISOS_PREFS, 0).edit().remove(PROPAGATION_RECORD_KEY).remove(PROPAGATION_TIMEFRAME_KEY).apply();
        Runnable fetchTask = new FetchTask(context, 1, codigo);
        // The queued task runs on the single background thread, off the caller's thread.
        executor.execute(fetchTask);
    }

    public final synchronized SecretKey getSecretKey(ActionRequest codigo) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        String accessToken = CryptoUtils.accessToken(codigo);
        Pair cache = cachedKey;
        if (cache != null) {
            // A cached key is reused only while the access token is unchanged; a new code derives
            // and replaces it.
            if (!Intrinsics.areEqual(cache.getFirst(), accessToken)) {
                cache = null;
            }
            if (cache != null) {
                return (SecretKey) cache.getSecond();
            }
        }
        SecretKeySpec derivedKey = CryptoUtils.deriveKey(codigo);
        cachedKey = new Pair(accessToken, derivedKey);
        return derivedKey;
    }

    // Envia um aviso de teste cifrado e devolve quantos aparelhos o receberam.
    public final int sendTestNotification(MainActivity context,
            ActionRequest codigo,
            String reaction) throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException,
            JSONException,
            SyncException {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        long now = System.currentTimeMillis();
        // The id combines device and send time, so repeated tests stay distinct.
        String id = "teste:" + getOrCreateDeviceId(context) + ":" + now;
        JSONObject payload = new JSONObject()
                .put("id", id)
                .put("tipo", "teste")
                .put("mundo", "")
                .put("host", "")
                .put("jogador", "")
                .put("texto", reaction)
                .put("em", now);
        // Only the encrypted form of the notice leaves the device.
        EncryptedPayload encrypted = CryptoUtils.encrypt(getSecretKey(codigo), payload.toString(), false);
        JSONObject body = new JSONObject()
                .put("chave", CryptoUtils.sha256("pls-aviso:v1:" + codigo.code + ":" + id).substring(0, 32))
                .put("iv", encrypted.iv)
                .put("dados", encrypted.data)
                .put("gzip", encrypted.compressed);
        JSONObject resultado = sendRequest(context, codigo, "/cofres/" + codigo.code + "/avisos", "POST", body);
        // The delivered count comes from "entregues"; optInt gives 0 when the field is absent.
        return resultado.optInt("entregues");
    }
}
