// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: what a detection read
// from a card: its type, its shell header and the headers of its product (IPE) directory entries.
package com.ixmeto.rtd.enabler.types.card;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.util.Collections;
import java.util.List;

public final class CardInformation {

    private final CardType cardType;
    private final ITSOShell shellHeader;
    private final List<IPEDirEntry> ipeHeaderList;

    public CardInformation(CardType cardType, ITSOShell shellHeader, List<IPEDirEntry> ipeHeaderList) {
        this.cardType = cardType;
        this.shellHeader = shellHeader;
        this.ipeHeaderList = Collections.unmodifiableList(ipeHeaderList);
    }

    public CardType getCardType() {
        return cardType;
    }

    public ITSOShell getShellHeader() {
        return shellHeader;
    }

    public List<IPEDirEntry> getIpeHeaderList() {
        return ipeHeaderList;
    }

    @Override
    public String toString() {
        return "CardInformation [cardType=" + cardType + ", shell=" + shellHeader + ", entries=" + ipeHeaderList + "]";
    }
}
