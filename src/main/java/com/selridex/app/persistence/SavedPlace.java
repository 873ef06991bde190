/*
 * Holds one user-saved place: an id, a preset flag, a label, a location and a category. Gson can
 * map it to and from JSON, and Android can pass it in a Parcel. Instances are made through the
 * nested Builder, either fresh with a timestamp id or seeded from an existing place to derive an
 * edited copy. After construction only the preset flag can change. The Builder is itself
 * Parcelable with the same field layout, so a half-filled place can travel between screens before
 * build is called.
 */
package com.selridex.app.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.business.FirstGroupLocation;

import java.util.Calendar;

/**
 * Place identity is the id alone: SavedPlaces compares ids, not labels or addresses, when adding,
 * removing or replacing entries.
 */
public class SavedPlace extends BasePlace implements Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("preset")
    private boolean preset;

    @SerializedName("label")
    private String label;

    @SerializedName("address")
    private FirstGroupLocation address;

    @SerializedName("category")
    private SavedPlaceCategory category;

    /**
     * Copies fields straight from the builder with no checks, so a null label, address or category
     * is kept as it is.
     */
    public SavedPlace(Builder builder) {
        this.id = builder.id;
        this.preset = builder.preset;
        this.label = builder.label;
        this.address = builder.address;
        this.category = builder.category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because a
     * Parcel carries no field names. The category is stored as its enum ordinal, with -1 standing
     * for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeByte(this.preset ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeParcelable(this.address, flags);
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
    }

    protected SavedPlace(Parcel in) {
        this.id = in.readLong();
        this.preset = in.readByte() != 0;
        this.label = in.readString();
        this.address = in.readParcelable(FirstGroupLocation.class.getClassLoader());
        int tmpCategory = in.readInt();
        // Ordinals are positions in SavedPlaceCategory, not its categoryId values: for WORK the
        // parcel holds 2, not 20. Reordering the enum constants would change which category a
        // parceled ordinal decodes to.
        this.category = tmpCategory == -1 ? null : SavedPlaceCategory.values()[tmpCategory];
    }

    public static final Parcelable.Creator<SavedPlace> CREATOR = new Parcelable.Creator<SavedPlace>() {
        @Override
        public SavedPlace createFromParcel(Parcel source) {
            return new SavedPlace(source);
        }

        @Override
        public SavedPlace[] newArray(int size) {
            return new SavedPlace[size];
        }
    };

    public long getId() {
        return id;
    }

    public boolean isPreset() {
        return preset;
    }

    public String getLabel() {
        return label;
    }

    public FirstGroupLocation getAddress() {
        return address;
    }

    public SavedPlaceCategory getCategory() {
        return category;
    }

    /**
     * A place counts as complete once it has a location; its label and category may still be null.
     */
    public boolean isComplete() {
        return address != null;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public static final class Builder implements Parcelable {
        private long id;
        private boolean preset;
        private String label;
        private FirstGroupLocation address;
        private SavedPlaceCategory category;

        public Builder() {
            // The id is the current wall-clock time in milliseconds. Two builders made in the same
            // millisecond therefore get the same id, and SavedPlaces will treat their places as
            // one.
            this.id = Calendar.getInstance().getTimeInMillis();
        }

        /**
         * Copies every field, including the id, so a place built from this builder takes the
         * original's slot in SavedPlaces instead of sitting beside it. The address object is
         * shared, not cloned.
         */
        public Builder(SavedPlace savedPlace) {
            this.id = savedPlace.id;
            this.preset = savedPlace.preset;
            this.label = savedPlace.label;
            this.address = savedPlace.address;
            this.category = savedPlace.category;
        }

        public Builder preset(boolean preset) {
            this.preset = preset;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder address(FirstGroupLocation address) {
            this.address = address;
            return this;
        }

        public Builder category(SavedPlaceCategory category) {
            this.category = category;
            return this;
        }

        public SavedPlace build() {
            return new SavedPlace(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Uses the same field order and the same -1 null marker as SavedPlace.writeToParcel, and
         * must stay in step with the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeByte(this.preset ? (byte) 1 : (byte) 0);
            dest.writeString(this.label);
            dest.writeParcelable(this.address, flags);
            dest.writeInt(this.category == null ? -1 : this.category.ordinal());
        }

        protected Builder(Parcel in) {
            this.id = in.readLong();
            this.preset = in.readByte() != 0;
            this.label = in.readString();
            this.address = in.readParcelable(FirstGroupLocation.class.getClassLoader());
            int tmpCategory = in.readInt();
            this.category = tmpCategory == -1 ? null : SavedPlaceCategory.values()[tmpCategory];
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
