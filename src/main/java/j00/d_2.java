package j00;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.proto.KeyData;

import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/**
 * Key manager for the AesCtrKey type named by d().
 */
public class d_2 extends com.google.crypto.tink.internal.KeyTypeManager<com.google.crypto.tink.proto.AesGcmKey> {
    d_2() {
        super(com.google.crypto.tink.proto.AesGcmKey.class, new com.google.crypto.tink.internal.PrimitiveFactory<com.google.crypto.tink.subtle.AesGcmJce, com.google.crypto.tink.proto.AesGcmKey>(com.google.crypto.tink.subtle.AesGcmJce.class) {
            @java.lang.Override
            public com.google.crypto.tink.subtle.AesGcmJce a(final com.google.crypto.tink.proto.AesGcmKey key) throws java.security.GeneralSecurityException {
                return new com.google.gson.annotations.Expose(key.Q().E(), key.R().O());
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
    public com.google.crypto.tink.internal.KeyTypeManager.a_2<com.google.crypto.tink.proto.AesGcmKeyFormat, com.google.crypto.tink.proto.AesGcmKey> f() {
        return new com.google.crypto.tink.internal.KeyTypeManager.a_2<com.google.crypto.tink.proto.AesGcmKeyFormat, com.google.crypto.tink.proto.AesGcmKey>(com.google.crypto.tink.proto.AesGcmKeyFormat.class) {
            @java.lang.Override
            public com.google.crypto.tink.proto.AesGcmKey a(final com.google.crypto.tink.proto.AesGcmKeyFormat keyFormat) {
                // The version comes from l(), so keys made here pass the version check in j().
                return com.google.crypto.tink.proto.AesGcmKey.T().z(keyFormat.Q()).y(com.google.crypto.tink.shaded.protobuf.ByteString.m(Random.c(keyFormat.P()))).A(d_2.this.l()).build();
            }

            @java.lang.Override
            public com.google.crypto.tink.proto.AesGcmKeyFormat d(final com.google.crypto.tink.shaded.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
                return com.google.crypto.tink.proto.AesGcmKeyFormat.S(byteString, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.b());
            }

            @java.lang.Override
            public void e(final com.google.crypto.tink.proto.AesGcmKeyFormat format) throws java.security.GeneralSecurityException {
                // Format checks: key size via Validators.a, then IV size, the same two checks j() runs on
                // a key.
                Validators.a(format.P());
                d_2.this.o(format.Q());
            }
        };
    }

    @java.lang.Override
    public KeyData.c_2 g() {
        return KeyData.c_2.SYMMETRIC;
    }

    /**
     * Version 0. j() passes it to Validators.c together with the key's version.
     */
    public int l() {
        return 0;
    }

    @java.lang.Override
    public com.google.crypto.tink.proto.AesGcmKey h(final com.google.crypto.tink.shaded.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.proto.AesGcmKey.U(byteString, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.b());
    }

    @java.lang.Override
    public void j(final com.google.crypto.tink.proto.AesGcmKey key) throws java.security.GeneralSecurityException {
        // Checks run in order: version, key size, then IV size. The first failure throws.
        Validators.c(key.S(), l());
        Validators.a(key.Q().size());
        o(key.R());
    }
}
