/*
 * Registers a JCA provider named AndroidKeyStore. Its KeyStore type is Store and its AES
 * KeyGenerator is AesGenerator. Both work on the static KEYS map: AesGenerator puts each new key
 * there under the spec's alias, and Store reads, lists and deletes entries from it. install() must
 * run before any code asks for the AndroidKeyStore key store or generator.
 */
package com.selridex.start;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The JVM has no Android key store, which the app's secure storage (EncryptedSharedPreferences)
 * needs: this provider, named "AndroidKeyStore", keeps the AES keys it generates in memory.
 */
public final class FakeAndroidKeyStore {

    /**
     * Shared by every Store and AesGenerator instance and kept for the whole JVM, so a key made in
     * one test is still found in the next.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private FakeAndroidKeyStore() {
    }

    public static void install() {
        // addProvider does nothing when a provider of the same name is installed, so removing it
        // first lets install() run again.
        Security.removeProvider("AndroidKeyStore");
        // An anonymous subclass, because Provider's constructors are protected.
        java.security.Provider provider = new java.security.Provider("AndroidKeyStore", "1.0", "in-memory keys for tests") { };
        // The JCA makes these classes by name through their public no-argument constructors, which
        // is why they are public static nested classes.
        provider.put("KeyStore.AndroidKeyStore", Store.class.getName());
        provider.put("KeyGenerator.AES", AesGenerator.class.getName());
        Security.addProvider(provider);
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * The date is the time of the call, not when the key was stored.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        /**
         * Replaces any key already under the alias; the password and chain are ignored.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * Enumerates the map's live key set.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every entry is a key entry, never a certificate.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        /**
         * A no-op, so the usual load(null) succeeds and leaves whatever keys are already in KEYS.
         */
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }

    /** Takes the alias and size from the KeyGenParameterSpec (read by reflection: it is a sandboxed Android class). */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Used when no size is given.
         */
        private int size = 256;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                // Fails init with IllegalArgumentException when the spec lacks getKeystoreAlias or
                // getKeySize.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int bits = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
                // A zero or negative size falls back to 256; for example, -1 gives 256.
                size = bits > 0 ? bits : 256;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Leaves the alias and size as they were.
         */
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps the request from resolving back to this provider's own AES
                // generator.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                // An init with a spec must come first: while alias is still null,
                // ConcurrentHashMap rejects the put with a NullPointerException.
                KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
