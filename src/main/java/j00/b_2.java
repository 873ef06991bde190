/*
 * Tink PrimitiveWrapper that combines every Aead in a PrimitiveSet into one Aead. e() registers an
 * instance with the Registry, and wrap builds an inner b_3 around the given set. Encryption always
 * uses the primary entry and puts that entry's identifier in front of its ciphertext. Decryption
 * first tries entries whose identifier matches the first five bytes, passing them only the
 * remaining bytes. If none succeeds, or the input is too short, it tries the raw entries on the
 * whole input. Monitoring loggers are created once per wrapped set and record each success length
 * and the final decrypt failure.
 */
package j00;

import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.Registry;

/**
 * Wraps a keyset handle in a single com.google.crypto.tink.Aead that dispatches each call to the keyset's entries.
 */
public class b_2 implements PrimitiveWrapper<com.google.crypto.tink.Aead, com.google.crypto.tink.Aead> {
    /**
     * Used only to report prefix-matching entries that fail to decrypt.
     */
    private static final java.util.logging.Logger a = java.util.logging.Logger.getLogger(j00.b_2.class.getName());

    /**
     * Package-private constructor. Outside code gets an instance registered through e().
     */
    b_2() {
    }

    public static void e() {
        Registry.registerPrimitiveWrapper(new j00.b_2());
    }

    @java.lang.Override
    public java.lang.Class<com.google.crypto.tink.Aead> getPrimitiveClass() {
        return com.google.crypto.tink.Aead.class;
    }

    @java.lang.Override
    public java.lang.Class<com.google.crypto.tink.Aead> getInputPrimitiveClass() {
        return com.google.crypto.tink.Aead.class;
    }

    @java.lang.Override
    public com.google.crypto.tink.Aead wrap(final PrimitiveSet<com.google.crypto.tink.Aead> keysetHandle) {
        // Each call returns a new wrapper holding the given set.
        return new j00.b_2.b_3(keysetHandle);
    }

    private static class b_3 implements com.google.crypto.tink.Aead {
        private final PrimitiveSet<com.google.crypto.tink.Aead> a;

        /**
         * Logger for encrypt calls.
         */
        private final com.google.crypto.tink.monitoring.MonitoringClient.Logger b;

        /**
         * Logger for decrypt calls.
         */
        private final com.google.crypto.tink.monitoring.MonitoringClient.Logger c;

        private b_3(PrimitiveSet<com.google.crypto.tink.Aead> keysetHandle) {
            this.a = keysetHandle;
            // Without hasAnnotations(), both b and c share the same com.google.crypto.tink.internal.MonitoringUtil.DO_NOTHING_LOGGER object.
            if (keysetHandle.hasAnnotations()) {
                final com.google.crypto.tink.monitoring.MonitoringClient monitoringClient = com.google.crypto.tink.internal.MutableMonitoringRegistry.globalInstance().getMonitoringClient();
                final com.google.crypto.tink.monitoring.MonitoringKeysetInfo keysetInfo = com.google.crypto.tink.internal.MonitoringUtil.getMonitoringKeysetInfo(keysetHandle);
                b = monitoringClient.createLogger(keysetInfo, "aead", "encrypt");
                c = monitoringClient.createLogger(keysetInfo, "aead", "decrypt");
            } else {
                b = c = com.google.crypto.tink.internal.MonitoringUtil.DO_NOTHING_LOGGER;
            }
        }

        @java.lang.Override
        public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws java.security.GeneralSecurityException {
            // b records the plaintext length only after success. Any GeneralSecurityException is
            // counted with b.logFailure() and rethrown unchanged.
            try {
                // For example, a primary with a 5-byte identifier and a 100-byte inner ciphertext
                // yields 105 bytes. A raw primary has an empty identifier and yields the inner 100
                // bytes unchanged.
                final byte[] ciphertext = com.google.crypto.tink.subtle.Bytes.concat(a.getPrimary().getIdentifier(), ((com.google.crypto.tink.Aead) a.getPrimary().getPrimitive()).encrypt(plaintext, associatedData));
                b.log(a.getPrimary().getKeyId(), plaintext.length);
                return ciphertext;
            } catch (java.security.GeneralSecurityException e) {
                b.logFailure();
                throw e;
            }
        }

        @java.lang.Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws java.security.GeneralSecurityException {
            // The test is strictly greater than 5. A 5-byte input skips the prefix stage, because
            // it would leave nothing to decrypt.
            if (ciphertext.length > 5) {
                final byte[] prefix = java.util.Arrays.copyOf(ciphertext, 5);
                // For a 105-byte input, the first 5 bytes form the prefix and the other 100 go to
                // the matching entries. The success log records 100.
                final byte[] ciphertextNoPrefix = java.util.Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                // Only entries stored under exactly this prefix are tried, in the order the set
                // returns them.
                for (PrimitiveSet.Entry<com.google.crypto.tink.Aead> entry : a.getPrimitive(prefix)) {
                    try {
                        final byte[] output = entry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
                        c.log(entry.getKeyId(), ciphertextNoPrefix.length);
                        return output;
                    } catch (java.security.GeneralSecurityException e) {
                        // A failure here is logged at info and the next candidate is tried. It is
                        // not counted as a monitoring failure.
                        j00.b_2.a.info(("ciphertext prefix matches a key, but cannot decrypt: " + e));
                        continue;
                    }
                }
            }
            // Fallback that gives every entry from a.getRawPrimitives() the whole input, prefix included. It is
            // reached for short input or when no prefix entry succeeded.
            for (PrimitiveSet.Entry<com.google.crypto.tink.Aead> entry : a.getRawPrimitives()) {
                try {
                    // Raw entries receive the full input, so the logged length includes any bytes
                    // that looked like a prefix.
                    final byte[] output = entry.getPrimitive().decrypt(ciphertext, associatedData);
                    c.log(entry.getKeyId(), ciphertext.length);
                    return output;
                } catch (java.security.GeneralSecurityException e) {
                    // Failures are skipped silently here so that the remaining raw entries still
                    // get a chance.
                    continue;
                }
            }
            // The failure is counted once, only after every prefix and raw candidate has failed.
            c.logFailure();
            throw new java.security.GeneralSecurityException("decryption failed");
        }
    }
}
