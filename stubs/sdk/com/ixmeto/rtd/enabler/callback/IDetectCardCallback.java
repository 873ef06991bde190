// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so its
// detection calls only onCardDetectionError.
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.card.CardInformation;

public interface IDetectCardCallback {

    void onCardDetected(CardInformation cardInformation);

    void onCardDetectionError(Outcome.Code errorCode);

    void onCardRemoved(CardInformation cardInformation);
}
