/*
 * Tink key type manager for AES-CTR keys. The constructor installs a factory that turns a stored
 * key into an AesCtrJceCipher from the key bytes and the IV size. keyFactory creates new keys from
 * random bytes of the requested size, copying the format's params and stamping version 0.
 * Validation is shared between the two paths. A key format is checked for key size and IV size. A
 * stored key is checked for version, key size and IV size. Both parse methods read protobuf bytes
 * with an empty extension registry.
 */
package j00;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.proto.KeyData;

import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/**
 * Key manager for the AesCtrKey type named by getKeyType().
 */
public class d_2 extends com.google.crypto.tink.internal.KeyTypeManager<com.google.crypto.tink.proto.AesCtrKey> {
    /**
     * Package-private constructor. The anonymous factory is the only route from a validated key to
     * a cipher object.
     */
    d_2() {
        super(com.google.crypto.tink.proto.AesCtrKey.class, new com.google.crypto.tink.internal.PrimitiveFactory<com.google.crypto.tink.subtle.IndCpaCipher, com.google.crypto.tink.proto.AesCtrKey>(com.google.crypto.tink.subtle.IndCpaCipher.class) {
            @java.lang.Override
            public com.google.crypto.tink.subtle.IndCpaCipher getPrimitive(final com.google.crypto.tink.proto.AesCtrKey key) throws java.security.GeneralSecurityException {
                // The IV size comes from the key's params, and o() has already limited it to 12 to
                // 16 bytes.
                return new com.google.crypto.tink.subtle.AesCtrJceCipher(key.getKeyValue().toByteArray(), key.getParams().getIvSize());
            }
        });
    }

    private void o(final com.google.crypto.tink.proto.AesCtrParams ivContainer) throws java.security.GeneralSecurityException {
        // The range is inclusive. IV sizes 12 and 16 pass, while 11 or 17 throw "invalid IV size".
        if ((ivContainer.getIvSize() < 12) || (ivContainer.getIvSize() > 16)) {
            throw new java.security.GeneralSecurityException("invalid IV size");
        }
    }

    @java.lang.Override
    public java.lang.String getKeyType() {
        // The type URL that Tink uses to route this key type's data to this manager.
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @java.lang.Override
    public com.google.crypto.tink.internal.KeyTypeManager.KeyFactory<com.google.crypto.tink.proto.AesCtrKeyFormat, com.google.crypto.tink.proto.AesCtrKey> keyFactory() {
        return new com.google.crypto.tink.internal.KeyTypeManager.KeyFactory<com.google.crypto.tink.proto.AesCtrKeyFormat, com.google.crypto.tink.proto.AesCtrKey>(com.google.crypto.tink.proto.AesCtrKeyFormat.class) {
            @java.lang.Override
            public com.google.crypto.tink.proto.AesCtrKey createKey(final com.google.crypto.tink.proto.AesCtrKeyFormat keyFormat) {
                // The version comes from getVersion(), so keys made here pass the version check in validateKey().
                return com.google.crypto.tink.proto.AesCtrKey.newBuilder().setParams(keyFormat.getParams()).setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(Random.randBytes(keyFormat.getKeySize()))).setVersion(d_2.this.getVersion()).build();
            }

            @java.lang.Override
            public com.google.crypto.tink.proto.AesCtrKeyFormat parseKeyFormat(final com.google.crypto.tink.shaded.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
                // Uses an empty extension registry, so protobuf extensions in the bytes are not
                // resolved.
                return com.google.crypto.tink.proto.AesCtrKeyFormat.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }

            @java.lang.Override
            public void validateKeyFormat(final com.google.crypto.tink.proto.AesCtrKeyFormat format) throws java.security.GeneralSecurityException {
                // Format checks: key size via Validators.validateAesKeySize, then IV size, the same two checks validateKey() runs on
                // a key.
                Validators.validateAesKeySize(format.getKeySize());
                d_2.this.o(format.getParams());
            }
        };
    }

    @java.lang.Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // The key bytes are secret symmetric material.
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    /**
     * Version 0. validateKey() passes it to Validators.validateVersion together with the key's version.
     */
    @java.lang.Override
    public int getVersion() {
        return 0;
    }

    @java.lang.Override
    public com.google.crypto.tink.proto.AesCtrKey parseKey(final com.google.crypto.tink.shaded.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        // Parses the serialised key without checking it. validateKey does the checks.
        return com.google.crypto.tink.proto.AesCtrKey.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

    @java.lang.Override
    public void validateKey(final com.google.crypto.tink.proto.AesCtrKey key) throws java.security.GeneralSecurityException {
        // Because getVersion() is 0, a key whose version is above 0 is rejected.
        Validators.validateVersion(key.getVersion(), getVersion());
        // Validators.validateAesKeySize accepts only 16-byte or 32-byte keys.
        Validators.validateAesKeySize(key.getKeyValue().size());
        o(key.getParams());
    }
}
