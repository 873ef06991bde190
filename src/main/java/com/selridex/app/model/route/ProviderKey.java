/*
 * Maps provider type strings to enum constants through init, falling back to INVALID, and marks
 * three providers as true through isCurrentProductFlavour.
 */
package com.selridex.app.model.route;

import com.google.gson.annotations.SerializedName;

/**
 * Transport providers, keyed by their type string.
 */
public enum ProviderKey {

  SWR("swr"),
  GWR("gwr"),
  TFL("tfl"),
  TRANSPENNINE_EXPRESS("transpennine_express"),
  HULL_TRAINS("hull_trains"),
  FIRST_BUS("first_bus"),
  AVANTI_WEST_COAST("avanti_west_coast"),
  ECT("ect"),
  INVALID("");

  @SerializedName("type")
  private final String type;

  ProviderKey(String t)
  {
    type = t;
  }

  /**
   * Scans values() in declaration order and matches case-sensitively. A null or unmatched type
   * returns INVALID; for example, init("GWR") gives INVALID while init("gwr") gives GWR.
   */
  public static ProviderKey init(String type) {
    for (ProviderKey key : ProviderKey.values()) {
      if (key.getType().equals(type)) {
        return key;
      }
    }
    return ProviderKey.INVALID;
  }

  public String getType() {
    return type;
  }

  @Deprecated
  public static boolean isCurrentProductFlavour(String type) {
    // Converts the string through init first, so unknown strings become INVALID and return false.
    return isCurrentProductFlavour(ProviderKey.init(type));
  }

  @Deprecated
  public static boolean isCurrentProductFlavour(ProviderKey providerKey) {
    // Only GWR, FIRST_BUS and TFL return true; every other constant, INVALID included, returns
    // false.
    switch (providerKey) {
      case GWR:
      case FIRST_BUS:
      case TFL:
        return true;
      default:
        return false;
    }
  }
}
