/*
 * Holds a place's name, address, codes, town, country, coordinates and favourite flag, filled once
 * from a Builder. Callers chain setters on Builder, then build() copies every field into a new
 * SavedPlace2. After that the instance exposes its values only through getters, and no shown
 * method changes them.
 */
package app.location;

import com.selridex.app.persistence.Favourite;

public class SavedPlace2 {

    private String name;
    private String address;
    private String crsCode;
    private String postcode;
    private String townName;
    private String country;
    private double easting;
    private double northing;
    private double latitude;
    private double longitude;
    private boolean favourite;

    /**
     * Copies values rather than keeping the builder, so later builder setters do not reach an
     * instance that is already built.
     */
    public SavedPlace2(Builder builder) {
        this.name = builder.name;
        this.address = builder.address;
        this.crsCode = builder.crsCode;
        this.postcode = builder.postcode;
        this.townName = builder.townName;
        this.country = builder.country;
        this.easting = builder.easting;
        this.northing = builder.northing;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.favourite = builder.favourite;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTownName() {
        return townName;
    }

    public String getAddress() {
        return address;
    }

    public double getEasting() {
        return easting;
    }

    public double getNorthing() {
        return northing;
    }

    /**
     * The stored value keeps its spaces and only the returned copy is trimmed, for example "  AB1
     * 2CD " gives "AB1 2CD". A postcode never set on the Builder stays null, and trim() then
     * throws NullPointerException.
     */
    public String getPostcode() {
        return postcode.trim();
    }

    public String getCrsCode() {
        return crsCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Defaults to false when setFavourite was never called.
     */
    public boolean isFavourite() {
        return favourite;
    }

    public static final class Builder {

        private String name;
        private String address;
        private String crsCode;
        private String postcode;
        private String townName;
        private String country;
        private boolean favourite;
        /**
         * Coordinates not set stay at Favourite.LOCATION_INVALID, not 0. The String fields start
         * as null and favourite as false.
         */
        private double easting = Favourite.LOCATION_INVALID;
        private double northing = Favourite.LOCATION_INVALID;
        private double latitude = Favourite.LOCATION_INVALID;
        private double longitude = Favourite.LOCATION_INVALID;

        public Builder() {
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setTownName(String townName) {
            this.townName = townName;
            return this;
        }

        /**
         * Each call makes a new SavedPlace2 from the current builder values, so one builder can
         * produce several instances with different settings.
         */
        public SavedPlace2 build() {
            return new SavedPlace2(this);
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setEasting(double easting) {
            this.easting = easting;
            return this;
        }

        public Builder setNorthing(double northing) {
            this.northing = northing;
            return this;
        }

        public Builder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public Builder setCrsCode(String crsCode) {
            this.crsCode = crsCode;
            return this;

        }

        public Builder setFavourite(boolean favourite) {
            this.favourite = favourite;
            return this;
        }
    }
}
