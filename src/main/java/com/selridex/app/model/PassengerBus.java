/*
 * Holds a passenger's full name, read by Gson from the "full-name" key and carried inside Addon as
 * a Parcelable made of one string.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassengerBus implements Parcelable
{
	public static final Creator<PassengerBus> CREATOR = new Creator<PassengerBus>()
	{
		@Override
		public PassengerBus createFromParcel(Parcel source)
		{
			return new PassengerBus(source);
		}


		@Override
		public PassengerBus[] newArray(int size)
		{
			return new PassengerBus[size];
		}

	};

	@SerializedName("full-name") String fullName;


	public PassengerBus(String fullName)
	{
		this.fullName = fullName;
	}

	public PassengerBus()
	{

	}

	protected PassengerBus(Parcel in)
	{
		// Reads back the only string that writeToParcel writes; if fields are added, both sides
		// must keep the same order.
		this.fullName = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getFullName()
	{
		return fullName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.fullName);
	}
}
