package j00;

import i00.u_2;
import i00.v_2;
import i00.w_2;

/**
 * Wraps a keyset handle in a single i00.a_2 that dispatches each call to the keyset's entries.
 */
public class b_2 implements v_2<i00.a_2, i00.a_2> {
    private static final java.util.logging.Logger a = java.util.logging.Logger.getLogger(j00.b_2.class.getName());

    /**
     * Package-private, so instances come from e() or from within j00.
     */
    b_2() {
    }

    public static void e() {
        w_2.m(new j00.b_2());
    }

    @java.lang.Override
    public java.lang.Class<i00.a_2> b() {
        return i00.a_2.class;
    }

    @java.lang.Override
    public java.lang.Class<i00.a_2> c() {
        return i00.a_2.class;
    }

    @java.lang.Override
    public i00.a_2 a(final u_2<i00.a_2> keysetHandle) {
        return new j00.b_2.b_3(keysetHandle);
    }

    private static class b_3 implements i00.a_2 {
        private final u_2<i00.a_2> a;

        private final t00.b_2.a_2 b;

        private final t00.b_2.a_2 c;

        private b_3(u_2<i00.a_2> keysetHandle) {
            this.a = keysetHandle;
            // Without i(), both b and c share the same q00.f_2.a_6 object.
            if (keysetHandle.i()) {
                final t00.b_2 monitoringClient = q00.g_2.b().a();
                final t00.c_2 keysetInfo = q00.f_2.a(keysetHandle);
                b = monitoringClient.a(keysetInfo, "aead", "encrypt");
                c = monitoringClient.a(keysetInfo, "aead", "decrypt");
            } else {
                b = c = q00.f_2.a_6;
            }
        }

        @java.lang.Override
        public byte[] a(final byte[] plaintext, final byte[] associatedData) throws java.security.GeneralSecurityException {
            // b records the plaintext length only after success. Any GeneralSecurityException is
            // counted with b.b() and rethrown unchanged.
            try {
                final byte[] ciphertext = w00.f_2.a(a.e().a(), ((i00.a_2) a.e().f()).a(plaintext, associatedData));
                b.a(a.e().c(), plaintext.length);
                return ciphertext;
            } catch (java.security.GeneralSecurityException e) {
                b.b();
                throw e;
            }
        }

        @java.lang.Override
        public byte[] b(final byte[] ciphertext, final byte[] associatedData) throws java.security.GeneralSecurityException {
            // Only input longer than 5 bytes is split. For example, 20 bytes gives a 5-byte lookup
            // prefix and a 15-byte body, and c records 15. Exactly 5 bytes skips straight to the
            // loop below.
            if (ciphertext.length > 5) {
                final byte[] prefix = java.util.Arrays.copyOf(ciphertext, 5);
                final byte[] ciphertextNoPrefix = java.util.Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (u_2.c_2<i00.a_2> entry : a.f(prefix)) {
                    try {
                        final byte[] output = entry.f().b(ciphertextNoPrefix, associatedData);
                        c.a(entry.c(), ciphertextNoPrefix.length);
                        return output;
                    } catch (java.security.GeneralSecurityException e) {
                        // A prefix match that fails to decrypt is logged, and the next matching
                        // entry is tried.
                        j00.b_2.a.info(("ciphertext prefix matches a key, but cannot decrypt: " + e));
                        continue;
                    }
                }
            }
            // Fallback that gives every entry from a.h() the whole input, prefix included. It is
            // reached for short input or when no prefix entry succeeded.
            for (u_2.c_2<i00.a_2> entry : a.h()) {
                try {
                    final byte[] output = entry.f().b(ciphertext, associatedData);
                    c.a(entry.c(), ciphertext.length);
                    return output;
                } catch (java.security.GeneralSecurityException e) {
                    // Failures here are not logged.
                    continue;
                }
            }
            // Failure is counted once, only after every attempt has thrown.
            c.b();
            throw new java.security.GeneralSecurityException("decryption failed");
        }
    }
}
