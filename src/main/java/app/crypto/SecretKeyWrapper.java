/*
 * Hands the given SecretKey to the o1_2 constructor and implements f2_2, adding no members.
 */
package app.crypto;

import com.solretix.device.f2_2;
import com.solretix.device.o1_2;

import javax.crypto.SecretKey;

public class SecretKeyWrapper extends o1_2 implements f2_2 {
    public SecretKeyWrapper(SecretKey key) {
        super(key);
    }
}
