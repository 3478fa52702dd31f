package app.stat.device;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** AES encryption of device statistics. */
public class AesCipherTest {
    @Test
    public void failedEncryptionReturnsNoBytesInsteadOfThePlaintext() {
        // a 5-byte key is no AES key
        assertNull(AesCipher.encrypt("wifi".getBytes(), "short".getBytes(), "0123456789abcdef"));
    }
}
