package com.selridex.app.model;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

/**
 * The Type for the different transportation.
 */

public enum TransportType
{
	WALKING(R.drawable.ic_walk, R.color.transport_icons),
	RAIL(R.drawable.ic_train, R.color.transport_icons),
	METRO_RAIL(R.drawable.ic_train, R.color.transport_icons),
	SUBWAY(R.drawable.ic_tube, R.color.transport_icons),
	TRANSPORTFORLONDON(R.drawable.ic_london_tube, R.color.transport_icons),
	TRAM(R.drawable.ic_tram, R.color.transport_icons),
	MONORAIL(R.drawable.ic_train, R.color.transport_icons),
	HEAVY_RAIL(R.drawable.ic_train, R.color.transport_icons),
	COMMUTER_TRAIN(R.drawable.ic_train, R.color.transport_icons),
	HIGH_SPEED_TRAIN(R.drawable.ic_train, R.color.transport_icons),
	BUS(R.drawable.ic_bus, R.color.transport_icons),
	INTERCITY_BUS(R.drawable.ic_bus, R.color.transport_icons),
	TROLLEYBUS(R.drawable.ic_bus, R.color.transport_icons),
	SHARE_TAXI(R.drawable.ic_bus, R.color.transport_icons),
	FERRY(R.drawable.ic_ferry, R.color.transport_icons),
	INVALID(R.drawable.ic_invalid, R.color.transport_icons);

	@SerializedName("iconid") public final int iconid;
	@SerializedName("color") public final int color;

	/**
	 * Converts the String type to one from the TransportTypes.
	 *
	 * @param type The String representation of the type.
	 * @return The TransportTypes for the provided type, or INVALID if it is unknown.
	 */
	public static TransportType init(String type)
	{
		// Catching Exception covers null input as well, so this overload never throws.
		try
		{
			return valueOf(type);
		}
		catch(Exception ex)
		{
			return INVALID;
		}
	}

	/**
	 * Converts the String type to one from the TransportTypes.
	 * For SUBWAY, the specificType is used to determine the exact type.
	 *
	 * @param type         The String representation of the type.
	 * @param specificType The String representation of the more specific type.
	 * @return The TransportTypes for the provided type.
	 */
	public static TransportType init(String type, String specificType)
	{

		// Only SUBWAY is refined. For example, SUBWAY with "Transport For London" collapses to
		// "TRANSPORTFORLONDON", which gives TRANSPORTFORLONDON.
		switch(init(type))
		{
			case SUBWAY:
				try
				{
					// A null specificType throws NullPointerException here, which the
					// IllegalArgumentException catch does not handle.
					return valueOf(specificType.replaceAll("\\s+", "").toUpperCase());
				}
				catch(IllegalArgumentException exception)
				{
					// An unmatched specific type falls back to the plain type, which is SUBWAY.
					break;
				}

			default:
				break;
		}

		return init(type);
	}

	/**
	 * @param iconid The drawable resource id.
	 * @param color  The color resource id.
	 */
	TransportType(int iconid, int color)
	{
		this.iconid = iconid;
		this.color = color;
	}

	/**
	 * Checks if the provided TransportTypes type is bus.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is bus, false otherwise.
	 */
	public static boolean isBus(TransportType type)
	{
		// SHARE_TAXI counts as a bus and uses the bus icon.
		return type == BUS || type == INTERCITY_BUS || type == TROLLEYBUS || type == SHARE_TAXI;
	}

	/**
	 * Checks if the provided TransportTypes type is ferry.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is ferry, false otherwise.
	 */
	public static boolean isFerry(TransportType type)
	{
		return type == FERRY;
	}

	/**
	 * Checks if the provided TransportTypes type is train. More specific - Rail.
	 * This does NOT include Tube (Subway).
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is train, false otherwise.
	 */
	public static boolean isRail(TransportType type)
	{
		// RAIL-like types all share the train icon. SUBWAY and TRANSPORTFORLONDON are excluded and
		// reported by isSubway.
		return type == RAIL || type == METRO_RAIL || type == MONORAIL || type == HEAVY_RAIL
			|| type == COMMUTER_TRAIN || type == HIGH_SPEED_TRAIN;
	}

	/**
	 * Checks if the provided TransportTypes type is subway (tube).
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is subway, false otherwise.
	 */
	public static boolean isSubway(TransportType type)
	{
		return type == SUBWAY || type == TRANSPORTFORLONDON;
	}

	/**
	 * Checks if the provided TransportTypes type is tram.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is tram, false otherwise.
	 */
	public static boolean isTram(TransportType type)
	{
		return type == TRAM;
	}

	/**
	 * Checks if the provided TransportTypes type is walking.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is walking, false otherwise.
	 */
	public static boolean isWalking(TransportType type)
	{
		return type == WALKING;
	}
}
