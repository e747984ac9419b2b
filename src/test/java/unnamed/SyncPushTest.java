package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.SecretKey;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SyncPushTest {
    SyncServerStandIn server;
    MainActivity act;
    ActionRequest code = ActionRequest.parse("cofre-senha");

    @Before public void up() throws Exception {
        server = SyncServerStandIn.start();
        System.setProperty("pls.sync.url", server.url());
        System.setProperty("pls.pacote.url", server.url() + "/nada");
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After public void down() throws Exception {
        // Waits up to 10 seconds for pending loader work so nothing runs against the server after
        // it stops.
        act.loader.executor.submit(() -> {}).get(10, TimeUnit.SECONDS);
        server.stop();
        System.setProperty("pls.sync.url", "http://localhost:9");
        System.setProperty("pls.pacote.url", "http://localhost:9");
    }

    /**
     * Returns once an empty task submitted after the pending ones has run, failing after 10
     * seconds.
     */
    static void drain() throws Exception { PushNotifier.executor.submit(() -> {}).get(10, TimeUnit.SECONDS); }

    SyncServerStandIn.Vault vault() { return server.vault("cofre"); }

    /**
     * Returns the failure from registerDevice, or null on success; force bypasses the
     * re-registration window.
     */
    Throwable register(ActionRequest c, String token, boolean force) { return PushNotifier.registerDevice(act, c, token, force); }

    // The text of the newest snackbar in the window.
    String bar() {
        ShadowLooper.idleMainLooper();
        return find(act.getWindow().getDecorView());
    }

    static String find(View v) {
        // Searches depth-first and lets any later match override an earlier one, so the snackbar
        // added last is returned.
        String found = v instanceof SnackbarLayout ? ((SnackbarLayout) v).getText().toString() : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String inner = find(((ViewGroup) v).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }

    @Test public void registerOnTokenAndClearOnCodeChange() throws Exception {
        // Starts as "unset" so a null result can be told apart from the callback never running.
        AtomicReference<Object> got = new AtomicReference<>("unset");
        new SyncCallback(code, r -> { got.set(r); return null; }, act, false).onToken("tok1");
        drain();
        assertNull(got.get());
        String id = PushNotifier.getOrCreateDeviceId(act);
        // The id is AND followed by 12 characters from the regex's alphabet, which leaves out I,
        // L, O and U.
        assertTrue(id, id.matches("AND[0-9A-HJKMNP-TV-Z]{12}"));
        // The id is stored on first use and reused, so the server keys the device by the same id.
        assertEquals(id, PushNotifier.getOrCreateDeviceId(act));
        assertEquals("tok1", vault().devices.get(id).getString("token"));
        // Clearing removes the device from the server and the local registro entry.
        PushNotifier.clearRegistration(act, code);
        drain();
        assertTrue(vault().devices.isEmpty());
        assertFalse(act.getSharedPreferences("avisos", 0).contains("registro"));
    }

    @Test public void panelTestNotice() throws Exception {
        act.panel.currentSession = code;
        act.panel.sendTestNotice();
        // Before the device is registered, the panel reports that the test notice failed.
        assertEquals("Aviso de teste falhou: sem Firebase", bar());
        assertNull(register(code, "tok1", true));
        // The worker sends the notice for code, and the snackbar reports how many devices received
        // it.
        new StateWorker(new ActivityHolder(act, act.mainHandler), 0, code).invokeSuspend(null);
        assertEquals("Aviso de teste entregue a 1 aparelho(s).", bar());
        JSONObject n = vault().notices.get(0);
        SecretKey key = PushNotifier.INSTANCE.getSecretKey(code);
        // The derived key is cached per code and the same instance is returned.
        assertSame(key, PushNotifier.INSTANCE.getSecretKey(code));
        // Notices are stored encrypted as iv, dados and a gzip flag; decrypting gives JSON whose
        // texto is the app's test-notice string.
        String plain = CryptoUtils.decrypt(key, new EncryptedPayload(n.getString("iv"), n.getString("dados"), n.getBoolean("gzip")));
        assertEquals(act.getString(R.string.avisos_teste_texto), new JSONObject(plain).getString("texto"));
        assertFalse(java.util.Arrays.equals(key.getEncoded(), PushNotifier.INSTANCE.getSecretKey(ActionRequest.parse("cofre-outra")).getEncoded()));
    }

    @Test public void pushMessageFields() {
        Bundle b = new Bundle();
        b.putString("gcm.n.title", "curto");
        b.putString("gcm.notification.title", "longo");
        b.putString("gcm.notification.body", "corpo");
        b.putString("gcm.notification.e", "1");
        b.putString("gcm.n.sticky", "TRUE");
        b.putString("gcm.n.count", "7");
        b.putString("gcm.n.bad", "x7");
        b.putString("gcm.n.arr", "[1,\"a\"]");
        b.putString("gcm.n.msg_loc_key", "menu_atualizar_pacote_apoio");
        b.putString("gcm.n.msg_loc_args", "[\"2.5\"]");
        b.putString("google.c.a.e", "1");
        b.putString("from", "remetente");
        // Values are read from the bundle when the handler is built: gcm.n.body, added afterwards,
        // is not seen.
        BridgeHandler p = new BridgeHandler(b);
        b.putString("gcm.n.body", "depois");
        // gcm.n.title wins over gcm.notification.title, while gcm.n.body, absent when it was
        // built, falls back to gcm.notification.body.
        assertEquals("curto", p.getString("gcm.n.title"));
        assertEquals("corpo", p.getString("gcm.n.body"));
        // Booleans ignore case, and a missing key reads as false.
        assertTrue(p.getBoolean("gcm.n.sticky"));
        assertFalse(p.getBoolean("gcm.n.nada"));
        assertEquals(Integer.valueOf(7), p.getInteger("gcm.n.count"));
        // Values that do not parse as an integer or JSON array come back as null.
        assertNull(p.getInteger("gcm.n.bad"));
        assertEquals("a", p.getJSONArray("gcm.n.arr").optString(1));
        assertNull(p.getJSONArray("gcm.n.bad"));
        String pkg = act.getPackageName();
        // The _loc_key names a string resource and _loc_args fill it, so the key with arg 2.5
        // gives that formatted text; without a loc key the plain value is used, and with neither,
        // null.
        assertEquals("Vers\u00e3o 2.5", p.getLocalizedString(act.getResources(), pkg, "gcm.n.msg"));
        assertEquals("corpo", p.getLocalizedString(act.getResources(), pkg, "gcm.n.body"));
        assertNull(p.getLocalizedString(act.getResources(), pkg, "gcm.n.nada"));
        // Analytics params hold only google.c.a. keys and from, here two entries.
        assertEquals(2, p.getAnalyticsParams().size());
        assertEquals("remetente", p.getAnalyticsParams().getString("from"));
        assertTrue(BridgeHandler.isNotification(b));
        b.remove("gcm.notification.e");
        // A bundle counts as a notification only while gcm.notification.e is "1".
        assertFalse(BridgeHandler.isNotification(b));
    }

    @Test public void registrationWindowOf72h() throws Exception {
        // The first registration sends the device and records the time under registradoEm.
        assertNull(register(code, "tok1", false));
        vault().devices.clear();
        assertNull(register(code, "tok1", false));
        // With the same token and no force, a second call inside PROPAGATION_TIMEFRAME_MS sends
        // nothing, so the cleared server list stays empty.
        assertTrue("skipped within 72 h", vault().devices.isEmpty());
        android.content.SharedPreferences prefs = act.getSharedPreferences("avisos", 0);
        // One minute before the window ends is still inside it, so again nothing is sent.
        prefs.edit().putLong("registradoEm", System.currentTimeMillis() - PushNotifier.PROPAGATION_TIMEFRAME_MS + 60000).commit();
        assertNull(register(code, "tok1", false));
        assertTrue(vault().devices.isEmpty());
        // One millisecond past the window, registration is sent again.
        prefs.edit().putLong("registradoEm", System.currentTimeMillis() - PushNotifier.PROPAGATION_TIMEFRAME_MS - 1).commit();
        assertNull(register(code, "tok1", false));
        assertEquals(1, vault().devices.size());
        vault().devices.clear();
        assertNull(register(code, "tok1", true));
        assertEquals(1, vault().devices.size());
        vault().devices.clear();
        // A new token registers at once even inside the window.
        assertNull(register(code, "tok2", false));
        assertEquals("tok2", vault().devices.values().iterator().next().getString("token"));
        // A code with another vault prefix registers into that vault on the server.
        assertNull(register(ActionRequest.parse("outro-senha"), "tok2", false));
        assertEquals(1, server.vault("outro").devices.size());
    }

    @Test public void serverRefusal() throws Exception {
        assertNull(register(code, "tok1", false));
        ActionRequest intruder = ActionRequest.parse("cofre-errada");
        // A wrong password for an existing vault is refused with "token recusado", and a second
        // try fails the same way.
        for (int i = 0; i < 2; i++) {
            Throwable t = register(intruder, "tok9", false);
            assertTrue(i + " " + t, t instanceof SyncException);
            assertEquals("token recusado", t.getMessage());
        }
        try { PushNotifier.INSTANCE.sendTestNotification(act, intruder, "x"); fail(); }
        catch (SyncException e) { assertEquals("token recusado", e.getMessage()); }
        // The refused sender stored no notice.
        assertTrue(vault().notices.isEmpty());
        System.setProperty("pls.sync.url", server.url().replace("/api/pls-sync", "/outra"));
        // Any other HTTP error is reported with its status code.
        assertEquals("Servidor respondeu 404.", register(code, "tok1", true).getMessage());
    }

    @Test public void cryptoRules() throws Exception {
        SecretKey k = CryptoUtils.deriveKey(code);
        // Key derivation is deterministic for the same code and differs when the vault name
        // changes.
        assertArrayEquals(k.getEncoded(), CryptoUtils.deriveKey(ActionRequest.parse("cofre-senha")).getEncoded());
        assertFalse(java.util.Arrays.equals(k.getEncoded(), CryptoUtils.deriveKey(ActionRequest.parse("outro-senha")).getEncoded()));
        String text = "texto \u00e7 " + "a".repeat(300);
        EncryptedPayload plain = CryptoUtils.encrypt(k, text, false), zipped = CryptoUtils.encrypt(k, text, true);
        // The iv is 24 lowercase hex digits, 12 bytes, and a fresh one is drawn for each
        // encryption.
        assertTrue(plain.iv.matches("[0-9a-f]{24}"));
        assertNotEquals(plain.iv, CryptoUtils.encrypt(k, text, false).iv);
        assertTrue(zipped.compressed);
        // The 300 repeated characters make gzip output shorter than the uncompressed ciphertext.
        assertTrue(zipped.data.length() < plain.data.length());
        assertEquals(text, CryptoUtils.decrypt(k, plain));
        assertEquals(text, CryptoUtils.decrypt(k, zipped));
        // Uppercase hex in the iv is accepted on decryption.
        assertEquals(text, CryptoUtils.decrypt(k, new EncryptedPayload(plain.iv.toUpperCase(), plain.data, false)));
        // Too short an iv or one with non-hex digits fails with "iv inválido" before any
        // decryption.
        for (String iv : new String[]{"abc", "zz" + plain.iv.substring(2)}) {
            try { CryptoUtils.decrypt(k, new EncryptedPayload(iv, plain.data, false)); fail(iv); }
            catch (IllegalArgumentException e) { assertEquals("iv inv\u00e1lido", e.getMessage()); }
        }
        // A key from another password fails authentication rather than returning wrong text.
        try { CryptoUtils.decrypt(CryptoUtils.deriveKey(ActionRequest.parse("cofre-x")), plain); fail(); }
        catch (javax.crypto.AEADBadTagException expected) { }
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", CryptoUtils.sha256("abc"));
        // The access token is the SHA-256 of a fixed prefix joined by colons with the vault name
        // and the password.
        assertEquals(CryptoUtils.sha256("pls-sync:acesso:v1:cofre:senha"), CryptoUtils.accessToken(code));
    }
}
