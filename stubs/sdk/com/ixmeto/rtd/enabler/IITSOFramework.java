// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves. This device has no ITSO card reader, so the framework finds no card.
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.List;

/** Reads ITSO cards: detects a card on the reader and reads the products of its directory entries. */
public interface IITSOFramework {

    /** Starts detecting cards of the given types (all when empty); a null callback stops detection. */
    void detectCard(IDetectCardCallback callback, boolean continuous, CardType[] cardTypes);

    /** The products stored under the directory entry of the card on the reader. */
    List<Product> getProducts(DirEntry dirEntry) throws RTDEException;
}
