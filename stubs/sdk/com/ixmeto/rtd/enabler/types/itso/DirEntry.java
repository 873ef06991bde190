// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: an entry of a card's directory.
package com.ixmeto.rtd.enabler.types.itso;

public abstract class DirEntry {

    private final int index;

    protected DirEntry(int index) {
        this.index = index;
    }

    /** The entry's position in the directory. */
    public int getIndex() {
        return index;
    }
}
