/*
 * Mutable holder for a travelcard selection: its price, selection code and name, each with a plain
 * getter and setter.
 */
package app.travelcard;

import logging.Logger;

public class TravelcardSelectionInfo {

    private double price;
    private String selectionCode;
    private String travelcardName;

    public TravelcardSelectionInfo() {
        // Price starts at 0.0, while the code and name stay null until their setters run. Every
        // construction also writes a log line tagged TravelcardSelectionInfoModel.
        price = 0.00;
        Logger.tag("TravelcardSelectionInfoModel").log("TravelcardSelectionInfoModel: ");
    }

    public double getPrice() {
        return price;
    }

    public String getSelectionCode() {
        return selectionCode;
    }

    public String getTravelcardName() {
        return travelcardName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelectionCode(String selectionCode) {
        this.selectionCode = selectionCode;
    }

    public void setTravelcardName(String travelcardName) {
        this.travelcardName = travelcardName;
    }
}
