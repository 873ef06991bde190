package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import resources.Icons;

/**
 * categoryId is the value stored in JSON through Gson, while parcels use the ordinal, so the
 * numbers in brackets and the declaration order both matter.
 */
public enum SavedPlaceCategory {

    /**
     * Ids go up in steps of 10, leaving room between neighbours, e.g. a new value of 15 would fit
     * between HOME and WORK.
     */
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

    @SerializedName("categoryId")
    public final int categoryId;

    SavedPlaceCategory(int id) {
        this.categoryId = id;
    }

    /**
     * A null category throws NullPointerException when the switch runs; callers have to map null
     * themselves.
     */
    public static int getIconId(SavedPlaceCategory category) {
        switch (category) {
            case PIN:
                return Icons.pin;
            case HOME:
                return Icons.home;
            case WORK:
                return Icons.work;
            case PARK:
                return Icons.tree;
            case RESTAURANT:
                return Icons.restaurant;
            case COFFEE:
                return Icons.coffee;
            case COCKTAIL:
                return Icons.cocktail;
            case GYM:
                return Icons.dumbbell;
            case FOOTBALL:
                return Icons.football;
            case TENNIS:
                return Icons.tennis;
            case SWIMMING:
                return Icons.swim;
            case SHOPPING_BASKET:
                return Icons.basket;
            case SHOPPING_CART:
                return Icons.cart;
            case T_SHIRT:
                return Icons.shirt;
            case MUSIC:
                return Icons.music;
            case CINEMA:
                return Icons.cinema;
            case MUSEUM:
                return Icons.museum;
            case AIRPORT:
                return Icons.airport;
            case BUS_STOP:
                return Icons.bus;
            case TRAIN:
                return Icons.train;
            case HEART:
                return Icons.heart;
            case FEMALE:
                return Icons.female;
            case MALE:
                return Icons.male;
            case COUPLE:
                return Icons.couple;
            // Any category without a case of its own falls back to the pin icon.
            default:
                return Icons.pin;
        }
    }
}
