/*
 * Holds a label and a value that are fixed at construction. getTag returns the same string as
 * getValue, so a page's tag and value never differ.
 */
package app.calendar;

/**
 * One page of the time picker's date strip: the text it shows and the date it stands for, as the
 * compact date string the pager parses back.
 */
public class DatePickerItem {

    private final String label;
    private final String value;

    public DatePickerItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /** The value, as the date adapter stores it in a page's view tag. */
    public String getTag() {
        return value;
    }
}
