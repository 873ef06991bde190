/*
 * Pairs a list element with the adapter view type that decides which holder renders it.
 */
package zenlanex;

public class RealTimeItem {

    private int type;
    public Object item;

    public RealTimeItem(int type, Object item) {
        this.type = type;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}
