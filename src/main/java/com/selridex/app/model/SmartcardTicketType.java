/*
 * Ticket kinds with title resources and request names; init upper-cases its input, so "Return"
 * gives RETURN, and unknown text throws IllegalArgumentException.
 */
package com.selridex.app.model;

import com.firstgreatwestern.R;

public enum SmartcardTicketType
{
	SINGLE(R.string.tickets_type_single, "Single"),
	RETURN(R.string.tickets_type_return, "Return"),
	OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
	SEASON(R.string.tickets_type_season, "Season");

	public final int title;
	public final String paramName;


	SmartcardTicketType(int title, String paramName)
	{
		this.title = title;
		this.paramName = paramName;
	}

	public static SmartcardTicketType init(String value)
	{
		return valueOf(value.toUpperCase());
	}
}
