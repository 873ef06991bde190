/*
 * Keeps the user's saved places as an ordered list, wrapped in an object whose JSON form has a
 * single savedPlaces array. Every lookup matches on SavedPlace ids. addSavedPlace keeps one entry
 * per id by removing any earlier entry first.
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.JsonUtils;

public class SavedPlaces {

    @SerializedName("savedPlaces")
    private List<SavedPlace> savedPlaces = new ArrayList<>();

    public static SavedPlaces fromJson(String json){
        return JsonUtils.fromJson(json, SavedPlaces.class);
    }

    /**
     * Removing first means that re-adding an existing place moves it to the end: with [A, B, C],
     * adding an edited A' gives [B, C, A'].
     */
    public void addSavedPlace(SavedPlace place) {
        removeSavedPlace(place);
        savedPlaces.add(place);
    }

    public boolean containsSavedPlace(SavedPlace savedPlace) {
        for(SavedPlace place: savedPlaces){
            if(place.getId() == savedPlace.getId()){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live backing list, so changes the caller makes alter this object directly.
     */
    public List<SavedPlace> getSavedPlaces() {
        return savedPlaces;
    }

    public boolean isEmpty() {
        return savedPlaces.isEmpty();
    }

    /**
     * Removes only the first entry with a matching id. Returning straight after the removal stops
     * the loop before its iterator sees the changed list, which would otherwise throw
     * ConcurrentModificationException.
     */
    public void removeSavedPlace(SavedPlace place) {
        for(SavedPlace placeEntry: savedPlaces){
            if(placeEntry.getId() == place.getId()){
                savedPlaces.remove(placeEntry);
                return;
            }
        }
    }

    /**
     * Swaps rather than moves: reorder(0, 2) on [A, B, C] gives [C, B, A] and leaves B in place.
     * An index outside the list throws IndexOutOfBoundsException.
     */
    public void reorder(int index1, int index2){
        Collections.swap(savedPlaces, index1, index2);
    }

    /**
     * Unlike addSavedPlace, keeps the entry's old position. If no entry has the same id, the call
     * does nothing.
     */
    public void replaceSavedPlace(SavedPlace newPlace){
        int placeToReplaceIndex = -1;
        for(SavedPlace placeEntry: savedPlaces){
            if(placeEntry.getId() == newPlace.getId()){
                placeToReplaceIndex = savedPlaces.indexOf(placeEntry);
                break;
            }
        }

        if(placeToReplaceIndex!=-1)
            savedPlaces.set(placeToReplaceIndex, newPlace);
    }

    /**
     * Writes by position and ignores ids. The position must be within the current size of the
     * list.
     */
    public void setSavedPlace(int position, SavedPlace place) {
        savedPlaces.set(position, place);
    }
}
