/*
 * Keeps the panel's connection code encrypted in the private "painel" preferences. secretKey finds
 * or creates the AES key. load reads "codigo", splits it at the first colon into IV and
 * ciphertext, decrypts with AES-GCM and parses the plain text with ActionRequest.parse. Any
 * decoding or decryption failure yields null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.Charsets;

// The panel's saved connection code, "<iv>:<ciphertext>" (Base64) under "codigo", encrypted with an
// AES key of the Android keystore; where there is none (Robolectric) a process-wide key stands in.
public final class CodeStore {
    public static final String KEY_ALIAS = "pls_codigo";
    /**
     * Kept only in memory for the process, so a code encrypted with it cannot be decrypted after a
     * restart.
     */
    private static SecretKey softwareKey;

    public final SharedPreferences prefs;

    public CodeStore(Context context) {
        this.prefs = context.getSharedPreferences("painel", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot both find no key and each generate one, which would
     * make one of them encrypt with a key later replaced.
     */
    public static synchronized SecretKey secretKey() throws GeneralSecurityException {
        KeyStore store;
        try {
            store = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException noKeystore) {
            if (softwareKey == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // 256-bit AES.
                generator.init(256);
                softwareKey = generator.generateKey();
            }
            return softwareKey;
        }
        try {
            // A KeyStore must be loaded before getKey; AndroidKeyStore takes null parameters.
            store.load(null);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        // An existing alias is reused, so codes saved earlier stay readable; a freshly generated
        // key makes them undecryptable.
        SecretKey key = (SecretKey) store.getKey(KEY_ALIAS, null);
        if (key != null) {
            return key;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // GCM with no padding, matching the "AES/GCM/NoPadding" cipher load uses.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    // The saved code, or null when there is none or it no longer decrypts (a new key).
    public ActionRequest load() {
        String stored = prefs.getString("codigo", null);
        if (stored == null) {
            return null;
        }
        try {
            // With no colon, indexOf returns -1, substring throws IndexOutOfBoundsException, and
            // the catch returns null.
            int colon = stored.indexOf(':');
            Base64.Decoder decoder = Base64.getDecoder();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128-bit authentication tag; the Base64 text before the colon is the IV.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, decoder.decode(stored.substring(0, colon))));
            // doFinal checks the GCM tag, so a wrong key or altered text throws
            // AEADBadTagException (a GeneralSecurityException). Bad Base64 throws
            // IllegalArgumentException. ActionRequest.parse can itself return null.
            return ActionRequest.parse(new String(cipher.doFinal(decoder.decode(stored.substring(colon + 1))), Charsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }
}
