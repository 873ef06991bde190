package j00;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import v00.y_2;

import w00.p_2;
import w00.r_2;

/**
 * Key manager for the AesCtrKey type named by d().
 */
public class d_2 extends q00.d_2<v00.f_2> {
    d_2() {
        super(v00.f_2.class, new q00.k_2<w00.l_2, v00.f_2>(w00.l_2.class) {
            @java.lang.Override
            public w00.l_2 a(final v00.f_2 key) throws java.security.GeneralSecurityException {
                return new w00.a_2(key.Q().E(), key.R().O());
            }
        });
    }

    private void o(final v00.h_2 ivContainer) throws java.security.GeneralSecurityException {
        // IV size must be 12 to 16 inclusive, so 11 or 17 throws.
        if ((ivContainer.O() < 12) || (ivContainer.O() > 16)) {
            throw new java.security.GeneralSecurityException("invalid IV size");
        }
    }

    @java.lang.Override
    public java.lang.String d() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @java.lang.Override
    public q00.d_2.a_2<v00.g_2, v00.f_2> f() {
        return new q00.d_2.a_2<v00.g_2, v00.f_2>(v00.g_2.class) {
            @java.lang.Override
            public v00.f_2 a(final v00.g_2 keyFormat) {
                // The version comes from l(), so keys made here pass the version check in j().
                return v00.f_2.T().z(keyFormat.Q()).y(com.google.crypto.tink.shaded.protobuf.i_2.m(p_2.c(keyFormat.P()))).A(d_2.this.l()).build();
            }

            @java.lang.Override
            public v00.g_2 d(final com.google.crypto.tink.shaded.protobuf.i_2 byteString) throws InvalidProtocolBufferException {
                return v00.g_2.S(byteString, com.google.crypto.tink.shaded.protobuf.p_2.b());
            }

            @java.lang.Override
            public void e(final v00.g_2 format) throws java.security.GeneralSecurityException {
                // Format checks: key size via r_2.a, then IV size, the same two checks j() runs on
                // a key.
                r_2.a(format.P());
                d_2.this.o(format.Q());
            }
        };
    }

    @java.lang.Override
    public y_2.c_2 g() {
        return y_2.c_2.SYMMETRIC;
    }

    /**
     * Version 0. j() passes it to r_2.c together with the key's version.
     */
    public int l() {
        return 0;
    }

    @java.lang.Override
    public v00.f_2 h(final com.google.crypto.tink.shaded.protobuf.i_2 byteString) throws InvalidProtocolBufferException {
        return v00.f_2.U(byteString, com.google.crypto.tink.shaded.protobuf.p_2.b());
    }

    @java.lang.Override
    public void j(final v00.f_2 key) throws java.security.GeneralSecurityException {
        // Checks run in order: version, key size, then IV size. The first failure throws.
        r_2.c(key.S(), l());
        r_2.a(key.Q().size());
        o(key.R());
    }
}
