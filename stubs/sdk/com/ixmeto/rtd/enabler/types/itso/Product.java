// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: a product read from a card.
package com.ixmeto.rtd.enabler.types.itso;

public interface Product {

    /** The directory entry the product is stored under. */
    DirEntry getDirEntry();
}
