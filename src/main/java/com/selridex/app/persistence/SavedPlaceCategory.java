/*
 * Lists the icons a user can choose for a saved place and maps each one to a drawable resource.
 * Each constant carries a categoryId, annotated for JSON under that name and spaced in steps of
 * ten from 0 to 230. getIconId resolves a constant to the R.drawable id that the UI shows for it.
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import com.firstgreatwestern.R;

public enum SavedPlaceCategory {

    PIN(0),
    HOME(10),
    WORK(20),
    PARK(30),
    RESTAURANT(40),
    COFFEE(50),
    COCKTAIL(60),
    GYM(70),
    FOOTBALL(80),
    TENNIS(90),
    SWIMMING(100),
    SHOPPING_BASKET(110),
    SHOPPING_CART(120),
    T_SHIRT(130),
    MUSIC(140),
    CINEMA(150),
    MUSEUM(160),
    AIRPORT(170),
    BUS_STOP(180),
    TRAIN(190),
    HEART(200),
    FEMALE(210),
    MALE(220),
    COUPLE(230);

    /**
     * Separate from ordinal(): COFFEE has ordinal 5 but categoryId 50. SavedPlace parcels use the
     * ordinal, so the two numbering schemes must not be mixed.
     */
    @SerializedName("categoryId")
    public final int categoryId;

    SavedPlaceCategory(int id) {
        this.categoryId = id;
    }

    /**
     * A null category is not caught by the default branch, because switching on a null enum throws
     * NullPointerException before any case is tested.
     */
    public static int getIconId(SavedPlaceCategory category) {
        switch (category) {
            case PIN:
                return R.drawable.pin;
            case HOME:
                return R.drawable.home;
            case WORK:
                return R.drawable.work;
            case PARK:
                return R.drawable.tree;
            case RESTAURANT:
                return R.drawable.restaurant;
            case COFFEE:
                return R.drawable.coffee;
            case COCKTAIL:
                return R.drawable.cocktail;
            case GYM:
                return R.drawable.dumbbell;
            case FOOTBALL:
                return R.drawable.football;
            case TENNIS:
                return R.drawable.tennis;
            case SWIMMING:
                return R.drawable.swim;
            case SHOPPING_BASKET:
                return R.drawable.basket;
            case SHOPPING_CART:
                return R.drawable.cart;
            case T_SHIRT:
                return R.drawable.shirt;
            case MUSIC:
                return R.drawable.music;
            case CINEMA:
                return R.drawable.cinema;
            case MUSEUM:
                return R.drawable.museum;
            case AIRPORT:
                return R.drawable.airport;
            case BUS_STOP:
                return R.drawable.bus;
            case TRAIN:
                return R.drawable.train;
            case HEART:
                return R.drawable.heart;
            case FEMALE:
                return R.drawable.female;
            case MALE:
                return R.drawable.male;
            case COUPLE:
                return R.drawable.couple;
            // Reached only by a constant added to the enum without a matching case here; such a
            // constant falls back to the same pin icon that PIN uses.
            default:
                return R.drawable.pin;
        }
    }
}
