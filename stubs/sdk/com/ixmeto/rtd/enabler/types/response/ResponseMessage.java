// Stand-in for the RTD enabler (ITSO smartcard) SDK, which no registry serves: the answer to a query sent for a card.
package com.ixmeto.rtd.enabler.types.response;

public final class ResponseMessage {

    private final String message;

    public ResponseMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseMessage [" + message + "]";
    }
}
