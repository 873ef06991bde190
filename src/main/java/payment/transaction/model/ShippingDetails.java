/*
 * Empty model class: it declares no fields, constructors or methods.
 */
package payment.transaction.model;

public class ShippingDetails {
}
