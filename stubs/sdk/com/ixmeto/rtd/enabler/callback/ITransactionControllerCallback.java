// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so its
// transactions complete at once with the card-not-present outcome.
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.response.ResponseMessage;

public interface ITransactionControllerCallback {

    void onCardDetected();

    void onComplete(Outcome outcome);

    void onErrorRetrying(Outcome outcome);

    void onQueryComplete(ResponseMessage message);

    void onRequestAccepted(String transactionId);
}
