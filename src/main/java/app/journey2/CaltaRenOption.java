/*
 * Serializable row for one bus add-on, holding its id, display names, date text, total price,
 * direction code, selection state and operator.
 */
package app.journey2;

import app.ticketing.AccessibilityCodes;

import java.io.Serializable;
import java.util.List;

public class CaltaRenOption implements Serializable {

    private String id;
    private List<String> names;
    private String date;
    /**
     * Total across all passengers, as filled in by CaltaRenHelper.
     */
    private double price;
    private String direction;
    /**
     * CaltaRenHelper sets this to "Selected" or "None" and compares it against the extras state to
     * detect changes.
     */
    private String state;
    private AccessibilityCodes.BusOperator busType;

    public CaltaRenOption() {
    }

    public String getDate() {
        return date;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public List<String> getNames() {
        return names;
    }

    public AccessibilityCodes.BusOperator getBusType() {
        return busType;
    }

    /**
     * True only for PLUS_BUS; a null or any other operator counts as not CaltaRen.
     */
    public boolean isCaltaRen() {
        return busType != null && busType == AccessibilityCodes.BusOperator.PLUS_BUS;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setNames(final List<String> names) {
        this.names = names;
    }

    public void setBusType(AccessibilityCodes.BusOperator type) {
        this.busType = type;
    }
}
