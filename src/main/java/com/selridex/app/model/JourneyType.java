package com.selridex.app.model;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

/**
 * Icon and tint for each leg of a journey. All modes share the same tint.
 */
public enum JourneyType
{
	WALK(R.drawable.ic_walk, R.color.transport_icons),
	TUBE(R.drawable.ic_london_tube, R.color.transport_icons),
	FERRY(R.drawable.ic_ferry, R.color.transport_icons),
	METRO(R.drawable.ic_tube, R.color.transport_icons),
	BUS(R.drawable.ic_bus, R.color.transport_icons),
	TRAM(R.drawable.ic_tram, R.color.transport_icons),
	OTHER(R.drawable.ic_invalid_transparent, R.color.transport_icons),
	/**
	 * TRANSFER reuses the walking icon, but isWalking is false for it.
	 */
	TRANSFER(R.drawable.ic_walk, R.color.transport_icons),
	TRAIN(R.drawable.ic_train, R.color.transport_icons);

	/**
	 * These strings equal the BUS and TRAIN constant names, so init maps them directly.
	 */
	public static final String BUS_MODE = "BUS";
	public static final String TRAIN_MODE = "TRAIN";

	@SerializedName("iconid") public final int iconid;
	@SerializedName("color") public final int color;

	/**
	 * The lookup is exact and case-sensitive. Any failure, including null or "bus" in lowercase,
	 * gives OTHER rather than an exception.
	 */
	public static JourneyType init(String transport)
	{
		try
		{
			return valueOf(transport);
		}
		catch(Exception ex)
		{
			return OTHER;
		}
	}

	JourneyType(int iconid, int color)
	{
		this.iconid = iconid;
		this.color = color;
	}

	/**
	 * Checks if the provided JourneyType type is bus.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is bus, false otherwise.
	 */
	public static boolean isBus(JourneyType type)
	{
		return type == BUS;
	}

	/**
	 * Checks if the provided JourneyType type is ferry.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is ferry, false otherwise.
	 */
	public static boolean isFerry(JourneyType type)
	{
		return type == FERRY;
	}

	/**
	 * Checks if the provided JourneyType type is metro.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is metro, false otherwise.
	 */
	public static boolean isMetro(JourneyType type)
	{
		return type == METRO;
	}

	/**
	 * Checks if the provided JourneyType type is other.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is other, false otherwise.
	 */
	public static boolean isOther(JourneyType type)
	{
		return type == OTHER;
	}

	/**
	 * Checks if the provided JourneyType type is train.
	 * This does NOT include Tube.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is train, false otherwise.
	 */
	public static boolean isTrain(JourneyType type)
	{
		return type == TRAIN;
	}

	/**
	 * Checks if the provided JourneyType type is tram.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is tram, false otherwise.
	 */
	public static boolean isTram(JourneyType type)
	{
		return type == TRAM;
	}

	/**
	 * Checks if the provided JourneyType type is transfer.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is transfer, false otherwise.
	 */
	public static boolean isTransfer(JourneyType type)
	{
		return type == TRANSFER;
	}

	/**
	 * Checks if the provided JourneyType type is tube. This is separate from METRO, which isMetro
	 * covers.
	 */
	public static boolean isTube(JourneyType type)
	{
		return type == TUBE;
	}

	/**
	 * Checks if the provided JourneyType type is walking.
	 *
	 * @param type The type for which we check.
	 * @return True if the provided type is walking, false otherwise.
	 */
	public static boolean isWalking(JourneyType type)
	{
		return type == WALK;
	}
}
