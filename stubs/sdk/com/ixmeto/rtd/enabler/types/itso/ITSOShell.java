// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: the shell (card-wide)
// header of an ITSO card.
package com.ixmeto.rtd.enabler.types.itso;

import java.util.Calendar;

public final class ITSOShell {

    private final String isrn;
    private final boolean blocked;
    private final Calendar expiryDate;
    private final int numDirEntries;

    public ITSOShell(String isrn, boolean blocked, Calendar expiryDate, int numDirEntries) {
        this.isrn = isrn;
        this.blocked = blocked;
        this.expiryDate = expiryDate;
        this.numDirEntries = numDirEntries;
    }

    /** The card number (ISRN) in groups of four digits. */
    public String getFormattedISRN() {
        return isrn.replaceAll("(.{4})(?=.)", "$1 ");
    }

    public boolean isBlocked() {
        return blocked;
    }

    public Calendar getExpiryDate() {
        return expiryDate;
    }

    /** How many directory entries the card has room for. */
    public int getNumDirEntries() {
        return numDirEntries;
    }

    @Override
    public String toString() {
        return "ITSOShell [isrn=" + isrn + ", blocked=" + blocked + ", numDirEntries=" + numDirEntries + "]";
    }
}
