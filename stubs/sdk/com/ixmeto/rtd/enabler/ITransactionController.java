// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so the
// controller cannot perform a card's pending requests.
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;

/** Performs the requests (ticket loads) pending for a card, reporting through the callback. */
public interface ITransactionController {

    void performPendingRequests(String cardNumber, CardType cardType, ITransactionControllerCallback callback);
}
