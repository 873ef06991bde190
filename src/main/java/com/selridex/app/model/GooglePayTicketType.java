/*
 * The same four ticket kinds with title resources and request names; init upper-cases before
 * valueOf, so "season" gives SEASON, while "Open Return" throws IllegalArgumentException because
 * of the space.
 */
package com.selridex.app.model;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

public enum GooglePayTicketType
{
	SINGLE(R.string.tickets_type_single, "Single"),
	RETURN(R.string.tickets_type_return, "Return"),
	OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
	SEASON(R.string.tickets_type_season, "Season");

	@SerializedName("title") public final int title;
	@SerializedName("paramName") public final String paramName;


	GooglePayTicketType(int title, String paramName)
	{
		this.title = title;
		this.paramName = paramName;
	}


	public static GooglePayTicketType init(String value)
	{
		return valueOf(value.toUpperCase());
	}

}
