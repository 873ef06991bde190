/*
 * Holds eight String constants, each from d() on a new instance of a different class, plus three
 * deprecated aliases for the default RegistryConfig. Static fields initialise in textual order
 * before the static block runs. The block then calls a(), which calls b(). b() registers the Aead
 * wrapper b_2 and the Tink MAC config, then calls registration methods on further classes. A
 * GeneralSecurityException caught in the block becomes an ExceptionInInitializerError, so the
 * class fails to load.
 */
package j00;

import com.google.crypto.tink.proto.RegistryConfig;

public final class a_2 {
    /**
     * These eight fields are evaluated before the static block, so each d() call runs before any
     * registration in b().
     */
    public static final String a = new c_2().d();

    public static final String b = new f_2().d();

    public static final String c = new g_2().d();

    public static final String d = new e_2().d();

    public static final String e = new i_2().d();

    public static final String f = new k_2().d();

    public static final String g = new h_2().d();

    public static final String h = new l_2().d();

    /**
     * i, j and k all refer to the same object returned by RegistryConfig.getDefaultInstance().
     */
    @java.lang.Deprecated
    public static final RegistryConfig i = RegistryConfig.getDefaultInstance();

    @java.lang.Deprecated
    public static final RegistryConfig j = a_2.i;

    @java.lang.Deprecated
    public static final RegistryConfig k = a_2.j;

    static {
        try {
            if (false) {
                throw new java.security.GeneralSecurityException();
            }
            j00.a_2.a();
        } catch (java.security.GeneralSecurityException e) {
            throw new java.lang.ExceptionInInitializerError(e);
        }
    }

    @java.lang.Deprecated
    public static void a() {
        // Kept as a deprecated alias that only delegates to b().
        j00.a_2.b();
    }

    public static void b() {
        // The Aead wrapper is registered before the MAC config and before the later registration
        // calls.
        j00.b_2.e();
        com.google.crypto.tink.mac.MacConfig.register();
        c_2.p(true);
        f_2.o(true);
        // When com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips() is true, only the first four registrations run and the remaining six
        // are skipped.
        if (com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
            return;
        }
        e_2.o(true);
        g_2.p(true);
        h_2.m(true);
        i_2.m(true);
        k_2.m(true);
        l_2.m(true);
    }
}
