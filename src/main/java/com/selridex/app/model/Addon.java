/*
 * Holds one purchased add-on ticket, read by Gson from hyphenated JSON keys and passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, ending with the nested PassengerBus. Any field added to one side must
 * be added at the same position on the other. getTicketType derives a coarse period constant from
 * the free-text description.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Addon implements Parcelable
{
	public static final Parcelable.Creator<Addon> CREATOR = new Parcelable.Creator<Addon>()
	{
		@Override
		public Addon createFromParcel(Parcel source)
		{
			return new Addon(source);
		}


		@Override
		public Addon[] newArray(int size)
		{
			return new Addon[size];
		}

	};
	/**
	 * Returned by getTicketType when the description names none of day, week or month.
	 */
	public static final int TYPE_UNDEFINED = -1;
	public static final int TYPE_DAY = 1;
	public static final int TYPE_WEEK = 2;
	public static final int TYPE_MONTH = 3;

	@SerializedName("age-group")
	String ageGroup;
	@SerializedName("id")
	String id;
	@SerializedName("passenger")
	PassengerBus passenger;
	@SerializedName("purchased")
	String purchased;
	@SerializedName("ready-to-use-from")
	String readyToUseFrom;
	@SerializedName("ready-to-use-to")
	String readyToUseTo;
	@SerializedName("region")
	String region;
	@SerializedName("ticket-type-description")
	String ticketTypeDescription;


	public Addon(String id, String purchased, String readyToUseFrom, String readyToUseTo, String ticketTypeDescription, String ageGroup, String region, PassengerBus passenger)
	{
		this.id = id;
		this.purchased = purchased;
		this.readyToUseFrom = readyToUseFrom;
		this.readyToUseTo = readyToUseTo;
		this.ticketTypeDescription = ticketTypeDescription;
		this.ageGroup = ageGroup;
		this.region = region;
		this.passenger = passenger;
	}

	/**
	 * Leaves every field null until deserialization or a caller fills it.
	 */
	public Addon()
	{

	}


	protected Addon(Parcel in)
	{
		this.id = in.readString();
		this.purchased = in.readString();
		this.readyToUseFrom = in.readString();
		this.readyToUseTo = in.readString();
		this.ticketTypeDescription = in.readString();
		this.ageGroup = in.readString();
		this.region = in.readString();
		// Needs the PassengerBus class loader to rebuild the nested Parcelable.
		this.passenger = in.readParcelable(PassengerBus.class.getClassLoader());
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	public String getAgeGroup()
	{
		return ageGroup;
	}


	public String getId()
	{
		return id;
	}


	public PassengerBus getPassenger()
	{
		return passenger;
	}


	public String getPurchased()
	{
		return purchased;
	}


	public String getReadyToUseFrom()
	{
		return readyToUseFrom;
	}


	public String getReadyToUseTo()
	{
		return readyToUseTo;
	}


	public String getRegion()
	{
		return region;
	}


	public int getTicketType()
	{
		// Checks run in the order day, week, month, and the first match wins: "Weekday Pass"
		// contains "day" and gives TYPE_DAY, "Monthly" gives TYPE_MONTH, and "Annual" gives
		// TYPE_UNDEFINED. A null description throws NullPointerException.
		String description = ticketTypeDescription.toLowerCase();

		if(description.contains("day"))
		{
			return TYPE_DAY;
		}

		if(description.contains("week"))
		{
			return TYPE_WEEK;
		}

		if(description.contains("month"))
		{
			return TYPE_MONTH;
		}

		return TYPE_UNDEFINED;
	}


	public String getTicketTypeDescription()
	{
		return ticketTypeDescription;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.id);
		dest.writeString(this.purchased);
		dest.writeString(this.readyToUseFrom);
		dest.writeString(this.readyToUseTo);
		dest.writeString(this.ticketTypeDescription);
		dest.writeString(this.ageGroup);
		dest.writeString(this.region);
		dest.writeParcelable(this.passenger, flags);
	}
}
