/*
 * Carries the values a departure board is opened with, all fixed at build time. A Builder collects
 * them through chained setters, and build copies them into final fields that plain getters read
 * back. Each setter fills the field named by its parameter, not by its own name, so callers must
 * go by the field it assigns. Coordinates left unset keep the Favourite.LOCATION_INVALID marker,
 * strings left unset stay null, and the flag defaults to false.
 */
package board;

import com.selridex.app.persistence.Favourite;

/**
 * What a rail departure board opens on: the departure station (its name, CRS code, NLC and
 * position) and, when the board is filtered, the arrival station. Positions that are not known
 * stay at {@link Favourite#LOCATION_INVALID}.
 */
public class DepartureBoardItem {

    private final String title;
    private final String departureCode;
    private final String departureName;
    private final double departureLat;
    private final double departureLng;
    private final String arrivalNlc;
    private final String arrivalName;
    private final String arrivalCode;
    private final double arrivalLat;
    private final double arrivalLng;
    private final boolean tod;

    /**
     * The builder's name feeds both title and departureName, so the two getters always return the
     * same string. For example, setPostcode("A") makes getTitle() and getDepartureName() both
     * return "A".
     */
    private DepartureBoardItem(Builder builder) {
        this.title = builder.name;
        this.departureName = builder.name;
        this.departureCode = builder.code;
        // arrivalNlc comes from the builder's nlc field, which only setCrsCode assigns.
        this.arrivalNlc = builder.nlc;
        this.departureLat = builder.departureLat;
        this.departureLng = builder.departureLng;
        this.arrivalName = builder.arrivalName;
        this.arrivalCode = builder.arrivalCode;
        this.arrivalLat = builder.arrivalLat;
        this.arrivalLng = builder.arrivalLng;
        this.tod = builder.tod;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public String getDepartureName() {
        return departureName;
    }

    public double getDepartureLat() {
        return departureLat;
    }

    public double getDepartureLng() {
        return departureLng;
    }

    /**
     * The NLC of the board's station, which the board keeps with its favourite.
     */
    public String getArrivalNlc() {
        return arrivalNlc;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public double getArrivalLat() {
        return arrivalLat;
    }

    public double getArrivalLng() {
        return arrivalLng;
    }

    public boolean isTod() {
        return tod;
    }

    /**
     * Takes the values in the order the navigation hands them on: the station name, its CRS code
     * (address), its NLC (crs code), its position (easting, northing), the arrival station's name
     * (town name), CRS code (country) and position (latitude, longitude), and the ticket on
     * departure flag (favourite).
     */
    public static final class Builder {
        private String name;
        private String code;
        private String nlc;
        /**
         * Any coordinate that is not set before build() keeps this marker value.
         */
        private double departureLat = Favourite.LOCATION_INVALID;
        private double departureLng = Favourite.LOCATION_INVALID;
        private String arrivalName;
        private String arrivalCode;
        private double arrivalLat = Favourite.LOCATION_INVALID;
        private double arrivalLng = Favourite.LOCATION_INVALID;
        /**
         * Stays false unless setFavourite is called; isTod returns it.
         */
        private boolean tod;

        public Builder setPostcode(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String code) {
            this.code = code;
            return this;
        }

        public Builder setCrsCode(String nlc) {
            this.nlc = nlc;
            return this;
        }

        public Builder setEasting(double latitude) {
            this.departureLat = latitude;
            return this;
        }

        public Builder setNorthing(double longitude) {
            this.departureLng = longitude;
            return this;
        }

        public Builder setTownName(String arrivalName) {
            this.arrivalName = arrivalName;
            return this;
        }

        public Builder setCountry(String arrivalCode) {
            this.arrivalCode = arrivalCode;
            return this;
        }

        public Builder setLatitude(double arrivalLat) {
            this.arrivalLat = arrivalLat;
            return this;
        }

        public Builder setLongitude(double arrivalLng) {
            this.arrivalLng = arrivalLng;
            return this;
        }

        public Builder setFavourite(boolean tod) {
            this.tod = tod;
            return this;
        }

        /**
         * build() validates nothing, so missing strings reach the item as null. The builder can be
         * reused, and each item keeps a copy of the builder's fields as they were at that call;
         * later setter calls do not change items already built.
         */
        public DepartureBoardItem build() {
            return new DepartureBoardItem(this);
        }
    }
}
