/*
 * Card kinds, each carrying a lowercase string that getStringValue returns; for example, DEBIT
 * gives "debit".
 */
package app.payment3;

public enum CardType2 {
    CREDIT("credit"),
    DEBIT("debit");
    
    private final String stringValue;

    private CardType2(String stringValue) {
        this.stringValue = stringValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }
}
