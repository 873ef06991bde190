// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: a directory entry that
// holds a product (IPE): its type (TYP) and expiry date.
package com.ixmeto.rtd.enabler.types.itso;

import java.util.Calendar;

public class IPEDirEntry extends DirEntry {

    /** The type of the product stored under this entry. */
    public final byte TYP;

    private final Calendar expiryDate;

    public IPEDirEntry(int index, byte typ, Calendar expiryDate) {
        super(index);
        this.TYP = typ;
        this.expiryDate = expiryDate;
    }

    public Calendar getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IPEDirEntry [index=" + getIndex() + ", TYP=" + TYP + "]";
    }
}
