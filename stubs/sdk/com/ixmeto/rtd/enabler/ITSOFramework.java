// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so
// detection reports that no card is present and product reads fail with the same outcome.
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.List;

public final class ITSOFramework implements IITSOFramework {

    private static final ITSOFramework INSTANCE = new ITSOFramework();

    private IDetectCardCallback detectCallback;

    private ITSOFramework() {
    }

    public static ITSOFramework getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void detectCard(IDetectCardCallback callback, boolean continuous, CardType[] cardTypes) {
        detectCallback = callback;
        if (callback != null) {
            // No reader: no card can be presented.
            callback.onCardDetectionError(Outcome.Code.ERROR_CM_NOT_PRESENT);
        }
    }

    @Override
    public List<Product> getProducts(DirEntry dirEntry) throws RTDEException {
        throw new RTDEException(new Outcome(Outcome.State.NOT_PERFORMED, Outcome.Code.ERROR_CM_NOT_PRESENT),
                "No card present to read entry " + dirEntry.getIndex());
    }
}
