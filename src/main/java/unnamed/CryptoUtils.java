/*
 * Password-based encryption helpers for a sync payload. deriveKey turns a login and password into
 * an AES key, encrypt and decrypt turn text into an EncryptedPayload and back with AES-GCM, and
 * accessToken hashes the same credentials into a SHA-256 string. encrypt may gzip the text first
 * and records that in the payload, so decrypt knows to inflate after decrypting. The nonce travels
 * inside the payload as text, and decrypt parses it back two characters per byte.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class CryptoUtils
{
    /**
     * One shared generator supplies a fresh 12-byte nonce for every encrypt call.
     */
    public static final SecureRandom random = new SecureRandom();
    
    public static SecretKeySpec deriveKey(ActionRequest c) throws NoSuchAlgorithmException, InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(c, "c");
        final char[] toCharArray = c.password.toCharArray();
        Intrinsics.checkNotNullExpressionValue(toCharArray, "toCharArray(...)");
        // Uses PBKDF2 with HMAC-SHA256, 200000 iterations and a 256-bit output. The salt is
        // "pls-sync:v1:" followed by the login in UTF-8, so the same login and password always
        // give the same key, and a different login gives a different key for the same password.
        final SecretKey generateSecret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(toCharArray, "pls-sync:v1:".concat(c.login).getBytes(Charsets.UTF_8), 200000, 256));
        final byte[] encoded = generateSecret.getEncoded();
        return new SecretKeySpec(encoded, "AES");
    }
    
    public static EncryptedPayload encrypt(final SecretKey chave, final String plainText, final boolean compress) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(chave, "chave");
        byte[] array2 = plainText.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(array2, "getBytes(...)");
        if (compress) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final GZIPOutputStream zipOutputStream = new GZIPOutputStream(out);
            try {
                zipOutputStream.write(array2);
            }
            catch (final Throwable t) {
                try {
                    throw t;
                }
                finally {
                    CloseableKt.closeFinally(zipOutputStream, t);
                }
            }
            // close must run before toByteArray because it writes the gzip trailer, and bytes
            // taken earlier would be incomplete. On a write failure, the catch closes the stream
            // with the failure attached and rethrows.
            zipOutputStream.close();
            array2 = out.toByteArray();
            Intrinsics.checkNotNullExpressionValue(array2, "toByteArray(...)");
        }
        final byte[] array3 = new byte[12];
        // GCM needs a nonce that is not reused with the same key, which is why new random bytes
        // are drawn on every call.
        random.nextBytes(array3);
        final Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. doFinal appends the 128-bit tag to the ciphertext, and
        // the result is stored as Base64 text.
        instance.init(1, chave, new GCMParameterSpec(128, array3));
        // A limit of -1 joins every nonce byte, each formatted by ByteFormatter, with no
        // separator.
        return new EncryptedPayload(ArraysKt.joinToString(array3, "", "", "", -1, "...", new ByteFormatter(2)), Base64.getEncoder().encodeToString(instance.doFinal(array2)), compress);
    }
    
    public static String decrypt(final SecretKey secretKey, final EncryptedPayload payload) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(secretKey, "chave");
        final Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        final String j;
        // The nonce string must have even length and contain only hexadecimal digits; otherwise
        // control falls through to the IllegalArgumentException below. Example: "0a1B" becomes
        // bytes 0x0a and 0x1b.
        if (payload.iv.length() % 2 == 0) {
            int n = 1;
            for (int n2 = 0; n2 < payload.iv.length(); ++n2) {
                if (!StringsKt.contains("0123456789abcdefABCDEF", payload.iv.charAt(n2), false)) {
                    n = 0;
                    break;
                }
            }
            if (n != 0) {
                final byte[] array = new byte[payload.iv.length() / 2];
                for (int i = 0; i < array.length; ++i) {
                    final int n3 = i * 2;
                    final String substring = payload.iv.substring(n3, n3 + 2);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    CharsKt.checkRadix(16);
                    array[i] = (byte)Integer.parseInt(substring, 16);
                }
                // Mode 2 is Cipher.DECRYPT_MODE. doFinal checks the GCM tag and throws a
                // BadPaddingException, typically AEADBadTagException, when the key is wrong or the
                // nonce or data were altered.
                instance.init(2, secretKey, new GCMParameterSpec(128, array));
                byte[] doFinal = instance.doFinal(Base64.getDecoder().decode(payload.data));
                if (payload.compressed) {
                    Intrinsics.checkNotNull(doFinal);
                    final GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(doFinal));
                    try {
                        // Inflates in 8192-byte chunks until read returns -1. As in encrypt, a
                        // failure closes the stream and rethrows.
                        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, gzipInputStream.available()));
                        final byte[] array2 = new byte[8192];
                        for (int read = gzipInputStream.read(array2); read >= 0; read = gzipInputStream.read(array2)) {
                            out.write(array2, 0, read);
                        }
                        doFinal = out.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(doFinal, "toByteArray(...)");
                    }
                    catch (final Throwable t) {
                        try {
                            throw t;
                        }
                        finally {
                            CloseableKt.closeFinally(gzipInputStream, t);
                        }
                    }
                    gzipInputStream.close();
                }
                Intrinsics.checkNotNull(doFinal);
                j = new String(doFinal, Charsets.UTF_8);
                return j;
            }
        }
        throw new IllegalArgumentException("iv inv\u00e1lido");
    }
    
    public static String sha256(final String texto) {
        try {
            Intrinsics.checkNotNullParameter(texto, "texto");
            final MessageDigest instance = MessageDigest.getInstance("SHA-256");
            final byte[] bytes = texto.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            final byte[] digest = instance.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Returns the 32 digest bytes, each formatted by ByteFormatter and joined without
            // separators.
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", new ByteFormatter(1));
        }
        catch (final Throwable t) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends, so sha256 needs no throws clause for getInstance's checked exception.
            throw sneakyThrow(t);
        }
    }
    
    public static String accessToken(final ActionRequest c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // The input is the fixed prefix, the login and the password joined by colons, so the token
        // changes if either credential changes. It is computed apart from the AES key.
        return sha256("pls-sync:acesso:v1:" + c.login + ":" + c.password);
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
