/*
 * Favourite bus route that Gson stores under its SerializedName keys and Android passes between
 * components as a Parcelable. Its identity comes from getId, which joins the stop code, line,
 * direction, operator and operator group, so changing the custom name does not make it a different
 * favourite. writeToParcel and the Parcel constructor must stay in step field by field, because a
 * Parcel reads values back purely by position.
 */
package com.selridex.app.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import operators.OperatorGroup;

import app.util2.TextUtils2;

/**
 * {@link #getId()} combines {@link #getAtcoCode()}, {@link #getLine()}, {@link #getDirection()},
 * {@link #getOperator()} and {@link #getOperatorGroup()} to make it easier to compare
 * different objects.
 */
public class FavouriteBusRoute extends BasePlace implements Parcelable {

    /**
     * Android reads this static field to rebuild instances; createFromParcel hands the parcel to
     * the protected constructor.
     */
    public static final Creator<FavouriteBusRoute> CREATOR = new Creator<FavouriteBusRoute>() {
        @Override
        public FavouriteBusRoute createFromParcel(Parcel source) {
            return new FavouriteBusRoute(source);
        }

        @Override
        public FavouriteBusRoute[] newArray(int size) {
            return new FavouriteBusRoute[size];
        }
    };

    @SerializedName("customName")
    private String customName;

    @SerializedName("atcoCode")
    private String atcoCode;

    @SerializedName("line")
    private String line;

    @SerializedName("direction")
    private String direction;

    @SerializedName("operator")
    private String operator;

    @SerializedName("operatorGroup")
    private OperatorGroup operatorGroup;

    private final String ID_ITEMS_SEPARATOR = "-";

    protected FavouriteBusRoute(Parcel in) {
        this.customName = in.readString();
        this.atcoCode = in.readString();
        this.line = in.readString();
        this.direction = in.readString();
        this.operator = in.readString();
        int tmpOperatorGroup = in.readInt();
        // -1 stands for a null group, as written by writeToParcel. Any other number is used as an
        // index into OperatorGroup.values(), so adding, removing or reordering enum constants
        // changes which group an already-written ordinal maps to.
        this.operatorGroup = tmpOperatorGroup == -1 ? null : OperatorGroup.values()[tmpOperatorGroup];
    }

    public FavouriteBusRoute() {
        //empty
    }

    @Nullable
    public String getAtcoCode() {
        return atcoCode;
    }

    @Nullable
    public String getCustomName() {
        return customName;
    }

    @Nullable
    public String getDirection() {
        return direction;
    }

    @NonNull
    public String getId() {
        // Parts are joined with "-" in a fixed order: atcoCode "A1", line "7", direction "N" and
        // operator "Op" give "A1-7-N-Op-" followed by the group's value. getValue is called only
        // when the group is non-null.
        return TextUtils2.orEmpty(getAtcoCode()) + ID_ITEMS_SEPARATOR + TextUtils2.orEmpty(getLine()) + ID_ITEMS_SEPARATOR
                + TextUtils2.orEmpty(getDirection()) + ID_ITEMS_SEPARATOR + TextUtils2.orEmpty(getOperator())
                + ID_ITEMS_SEPARATOR + TextUtils2.orEmpty(getOperatorGroup() == null ? null : getOperatorGroup().getValue());
    }

    @Nullable
    public String getLine() {
        return line;
    }

    @Nullable
    public String getOperator() {
        return operator;
    }

    public OperatorGroup getOperatorGroup() {
        return operatorGroup;
    }

    public void setAtcoCode(@Nullable final String atcoCode) {
        this.atcoCode = atcoCode;
    }

    public void setCustomName(@Nullable final String customName) {
        this.customName = customName;
    }

    public void setDirection(@Nullable final String direction) {
        this.direction = direction;
    }

    public void setLine(@Nullable final String line) {
        this.line = line;
    }

    public void setOperator(@Nullable final String operator) {
        this.operator = operator;
    }

    public void setOperatorGroup(final OperatorGroup operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customName);
        dest.writeString(this.atcoCode);
        dest.writeString(this.line);
        dest.writeString(this.direction);
        dest.writeString(this.operator);
        dest.writeInt(this.operatorGroup == null ? -1 : this.operatorGroup.ordinal());
    }
}
