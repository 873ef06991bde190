/*
 * Holds one item's code, label, total and quantity through setters only; total is a BigDecimal and
 * quantity a boxed Integer, so either may be null.
 */
package payment.transaction.model;

import java.math.BigDecimal;

public class ItemDetails {
    private String code;
    private String label;
    private BigDecimal total;
    private Integer quantity;

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
