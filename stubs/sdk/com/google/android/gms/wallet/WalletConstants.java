// Stand-in for the Google Play services wallet SDK (Google Pay), which no registry serves: the environments a payments client is made for.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
