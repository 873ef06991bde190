/*
 * Ticket kinds, each with a title string resource and a camelCase request name such as
 * "openReturn", plus checks that group related kinds.
 */
package com.selridex.app.model;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

public enum TicketType
{
	SINGLE(R.string.tickets_type_single, "single"),
	DOUBLE_SINGLE(R.string.tickets_type_double_single, "doubleSingle"),
	RETURN(R.string.tickets_type_return, "return"),
	OPEN_RETURN(R.string.tickets_type_open_return, "openReturn"),
	SEASON(R.string.tickets_type_season, "season"),
	FLEXI(R.string.tickets_type_flexi, "flexi"),
	UNAVAILABLE(R.string.tickets_type_unavailable, "unavailable");

	@SerializedName("title") private final int title;
	@SerializedName("paramName") private final String paramName;


	TicketType(int title, String paramName)
	{
		this.title = title;
		this.paramName = paramName;
	}

	public final String getParamName()
	{
		return paramName;
	}


	public final int getTitle()
	{
		return title;
	}


	public final boolean isFlexi()
	{
		return this == FLEXI;
	}

	/**
	 * True for RETURN, OPEN_RETURN and DOUBLE_SINGLE; SINGLE, SEASON, FLEXI and UNAVAILABLE give
	 * false.
	 */
	public final boolean isReturnOrDoubleSingle()
	{
		return this == RETURN || this == OPEN_RETURN || this == DOUBLE_SINGLE;
	}

	public final boolean isSeason()
	{
		return this == SEASON;
	}

	/**
	 * Combines the two checks, so only SEASON and FLEXI give true.
	 */
	public final boolean isSeasonOrFlexi()
	{
		return isSeason() || isFlexi();
	}

}
