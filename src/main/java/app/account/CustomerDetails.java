/*
 * Read-only accessors for a customer's id, first and last name, and email.
 */
package app.account;

public interface CustomerDetails {

    String getCustomerFirstName();

    String getCustomerEmail();

    String getCustomerId();

    String getCustomerLastName();
}
