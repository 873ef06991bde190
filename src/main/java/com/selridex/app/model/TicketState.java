/*
 * Ticket validity states with display strings; init is case-sensitive, so "READY" works but
 * "ready" throws, and isActive is true for READY and FUTURE.
 */
package com.selridex.app.model;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

public enum TicketState
{
	READY(R.string.ticket_state_ready),
	FUTURE(R.string.ticket_state_future),
	EXPIRED(R.string.ticket_state_expired);

	@SerializedName("title") public final int title;


	TicketState(int title)
	{
		this.title = title;
	}

	public static TicketState init(String value)
	{
		return valueOf(value);
	}

	public boolean isActive()
	{
		return this != EXPIRED;
	}

}
