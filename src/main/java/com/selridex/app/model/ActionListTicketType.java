/*
 * Ticket kinds with a title string resource and a request name; init upper-cases its input, so
 * "OpenReturn" gives OPENRETURN, and unknown text throws IllegalArgumentException.
 */
package com.selridex.app.model;

import com.firstgreatwestern.R;

public enum ActionListTicketType
{
	SINGLE(R.string.tickets_type_single, "Single"),
	RETURN(R.string.tickets_type_return, "Return"),
	OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
	SEASON(R.string.tickets_type_season, "Season");

	public final int title;
	public final String paramName;


	ActionListTicketType(int title, String paramName)
	{
		this.title = title;
		this.paramName = paramName;
	}

	public static ActionListTicketType init(String value)
	{
		return valueOf(value.toUpperCase());
	}
}
