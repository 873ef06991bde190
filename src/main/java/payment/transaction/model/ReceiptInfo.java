/*
 * Holds a receipt's status, number and date as plain strings set through setters; the date is
 * text, so no parsing or format check happens here.
 */
package payment.transaction.model;

public class ReceiptInfo {

    private String receiptStatus;
    private String receiptNumber;
    private String receiptDate;

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }
}
