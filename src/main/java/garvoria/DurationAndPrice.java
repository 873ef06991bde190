/*
 * Gson-mapped value object with four int fields read from hyphenated JSON keys. Only the month
 * duration and the price have getters. equals, hashCode and toString each cover all four fields,
 * so two objects that differ only in days or replacement price are still unequal.
 */
package garvoria;

public final class DurationAndPrice {
    /**
     * The annotation maps the JSON key "duration-days" to this field. If a key is absent, Gson
     * leaves the field at 0.
     */
    @com.google.gson.annotations.SerializedName("duration-days")
    private int durationDays;

    @com.google.gson.annotations.SerializedName("duration-months")
    private int durationMonths;

    @com.google.gson.annotations.SerializedName("price")
    private int price;

    @com.google.gson.annotations.SerializedName("replacement-price")
    private int replacementPrice;

    public final int getDurationMonths() {
        return this.durationMonths;
    }

    public final int getPrice() {
        return this.price;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        // The identity check short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types. Because the class is final, equality stays
        // symmetric.
        if (!(other instanceof garvoria.DurationAndPrice)) {
            return false;
        }
        garvoria.DurationAndPrice that = (( garvoria.DurationAndPrice) (other));
        if ((this.durationDays) != (that.durationDays)) {
            return false;
        }
        if ((this.durationMonths) != (that.durationMonths)) {
            return false;
        }
        if ((this.price) != (that.price)) {
            return false;
        }
        if ((this.replacementPrice) != (that.replacementPrice)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so for days 1, months 2, price 3 and replacement
        // 4 the result is ((1*31+2)*31+3)*31+4 = 31810. Large values wrap on int overflow.
        int result = java.lang.Integer.hashCode(durationDays);
        result = result * 31;
        result += java.lang.Integer.hashCode(durationMonths);
        result = result * 31;
        result += java.lang.Integer.hashCode(price);
        result = result * 31;
        result += java.lang.Integer.hashCode(replacementPrice);
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Produces text like DurationAndPrice(durationDays=0, durationMonths=1, price=5,
        // replacementPrice=2).
        return ((((((("DurationAndPrice(durationDays=" + (durationDays)) + ", durationMonths=") + (durationMonths)) + ", price=") + (price)) + ", replacementPrice=") + (replacementPrice)) + ')';
    }
}
