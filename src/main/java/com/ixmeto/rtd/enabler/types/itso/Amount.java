package com.ixmeto.rtd.enabler.types.itso;

import java.io.Serializable;

/**
 * This class represents an Amount program object in the ITSO specification.
 * 
 */
public class Amount implements Serializable {
	private final ITSOCodeResolver.PaymentMeansCode paymentMeans;
	private short salesTax;
	private byte currencyCode;
	private final int amount;

	public Amount(byte methodOfPayment, short salesTax, byte currencyCode, int amount) {
		// methodOfPayment indexes PaymentMeansCode.values() directly, so it must lie from 0 to one
		// less than the number of constants; a negative or larger value throws
		// ArrayIndexOutOfBoundsException.
		this.paymentMeans = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
		this.salesTax = salesTax;
		this.currencyCode = currencyCode;
		this.amount = amount;
	}

	/**
	 * Constructors that omit currencyCode or salesTax leave that field at its Java default of 0,
	 * which is what the getters then report.
	 */
	public Amount(byte methodOfPayment, short salesTax, int amount) {
		this.paymentMeans = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
		this.salesTax = salesTax;
		this.amount = amount;
	}

	public Amount(byte methodOfPayment, byte currencyCode, int amount) {
		this.paymentMeans = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
		this.currencyCode = currencyCode;
		this.amount = amount;
	}

	public Amount(byte methodOfPayment, int amount) {
		this.paymentMeans = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
		this.amount = amount;
	}

	/**
	 * @return the monetary value of this object
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * @return currency code, if available; or 0 otherwise
	 */
	public byte getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @return the PaymentMeansCode or how this amount can be used
	 */
	public ITSOCodeResolver.PaymentMeansCode getMethodOfPayment() {
		return paymentMeans;
	}

	/**
	 * @return the amount of sales tax or 0 (unused)
	 */
	public short getSalesTax() {

		return salesTax;

	}

	@Override
	public String toString() {
		return "Amount [MethodOfPayment=" + paymentMeans + ", SalesTax=" + salesTax + ", CurrencyCode=" + currencyCode
				+ ", Amount=" + amount + "]";
	}
}
