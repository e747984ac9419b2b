/*
 * Immutable result of encryption: all three fields are final and set once by the constructor, so a
 * payload is built whole and never changed.
 */
package unnamed;

// What CryptoUtils.encrypt gives: the hex nonce, the Base64 ciphertext and whether it was gzipped first.
public final class EncryptedPayload {
    public final String iv;
    public final String data;
    public final boolean compressed;

    public EncryptedPayload(String iv, String data, boolean compressed) {
        this.iv = iv;
        this.data = data;
        this.compressed = compressed;
    }
}
