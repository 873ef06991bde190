// Stand-in for the Google Play services wallet SDK (Google Pay), which no registry serves: the client the app holds; Google Pay is not available on this device, so no payment sheet is ever shown.
package com.google.android.gms.wallet;

public class PaymentsClient {

    PaymentsClient() {
    }
}
