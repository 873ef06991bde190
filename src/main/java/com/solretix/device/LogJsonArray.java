/*
 * Extends org.json's JSONArray with two lookups over its elements. findMatchingObject walks the
 * array in order and returns the first object whose string value for each key of a map equals that
 * key's value, where one named key may be absent. replaceEntry finds an element by reference and
 * swaps in another object. Both methods also rewrite two static counters at nearly every step,
 * using add-and-mask arithmetic reduced modulo 128. These counters are shared by all instances.
 */
package com.solretix.device;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogJsonArray extends JSONArray {
    private static int replaceCount = 1;
    private static int replaceState = 0;
    private final String tag = LogJsonArray.class.getSimpleName();

    LogJsonArray() {
    }

    /**
     * Parses the text as an array. Malformed text, or text that is not an array, raises
     * JSONException from the superclass constructor.
     */
    LogJsonArray(String json) throws JSONException {
        super(json);
    }

    /**
     * Returns the first matching object, or null. An empty map leaves matched false for every
     * element, so nothing matches. Example: take elements {a="1"} and {a="2", b="x"}, with map
     * {a="2", c="y"} and optionalKey c. The first element fails on a. The second is returned
     * because c is absent and optional.
     */
    public final JSONObject findMatchingObject(HashMap<String, String> map, String optionalKey) {
        int count = replaceCount;
        replaceState = (count + 84 - 1) % 128;
        int low = count & 111;
        int high = count | 111;
        // Reduces to (count + 111) % 128, so with replaceCount 1 it stores 112.
        replaceState = (((low | high) << 1) - (high ^ low)) % 128;
        int index = 0;
        try {
            while (index < length()) {
                int current = replaceCount;
                int doubled = (current | 87) << 1;
                int negated = -(~current & 87 | current & ~87);
                replaceState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                // A non-object element throws JSONException here. That ends the whole scan with
                // null instead of skipping the element.
                JSONObject jsonObject = getJSONObject(index);
                Iterator<String> iterator = map.keySet().iterator();
                int state = replaceState;
                int masked = state & 85;
                int merged = state ^ 85 | masked;
                replaceCount = (((masked | merged) << 1) - (merged ^ masked)) % 128;
                // Every key must either match the stored value or be the optional key missing from the object.
                boolean matched = false;
                while (iterator.hasNext()) {
                    replaceState = (replaceCount + 93) % 128;
                    String key = iterator.next();
                    boolean keyMatches = false;
                    // A present key is judged only by string equality with the map's value. It
                    // never falls through to the optional-key rule, so an optional key that is
                    // present with a different value fails the object.
                    if (jsonObject.has(key)) {
                        int stateValue = replaceState;
                        int sum = ((stateValue | 95) << 1) - (stateValue ^ 95);
                        replaceCount = sum % 128;
                        if (sum % 2 != 0) {
                            keyMatches = jsonObject.getString(key).equals(map.get(key));
                        } else {
                            boolean equals = jsonObject.getString(key).equals(map.get(key));
                            int unused = 63 / 0;
                            keyMatches = equals;
                        }
                    }
                    // Reached only for a key the object lacks. A null optionalKey makes this
                    // false.
                    if (!keyMatches && !jsonObject.has(key)) {
                        int stateValue = replaceState;
                        int both = stateValue & 35;
                        replaceCount = (both + (stateValue ^ 35 | both)) % 128;
                        keyMatches = key.equals(optionalKey);
                    }
                    // The first failing key stops checking this object, and the scan moves on to
                    // the next index.
                    if (!keyMatches) {
                        replaceCount = (replaceState + 124 - 1) % 128;
                        matched = false;
                        break;
                    }
                    replaceState = (replaceCount + 100 - 1) % 128;
                    matched = true;
                }
                if (matched) {
                    int stateValue = replaceState;
                    int doubledState = (stateValue | 103) << 1;
                    int negatedState = -(~stateValue & 103 | stateValue & ~103);
                    int sum = (doubledState & negatedState) + (negatedState | doubledState);
                    replaceCount = sum % 128;
                    if (sum % 2 == 0) {
                        int unused = 1 / 0;
                    }
                    return jsonObject;
                }
                // Adds one to index in bitwise form. For index 5, bit is 1 and rest is 5, so the
                // result is 2 + 4 = 6.
                int bit = index & 1;
                int rest = index ^ 1 | bit;
                index = ((rest & bit) << 1) + (bit ^ rest);
                int countValue = replaceCount;
                int shared = countValue & 59;
                int distinct = (countValue | 59) & ~shared;
                int carry = shared << 1;
                replaceState = ((distinct ^ carry) + ((distinct & carry) << 1)) % 128;
            }
        } catch (JSONException e) {
            return null;
        }
        int countValue = replaceCount;
        // Reduces to countValue + 31, so replaceCount 10 gives state 41.
        int sum = (countValue & ~31 | ~countValue & 31) - ~((countValue & 31) << 1) - 1;
        int state = sum % 128;
        replaceState = state;
        int next = state + 95;
        replaceCount = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Compares by reference, so an equal but distinct object is not found. On the first hit with a
     * non-null replacement, the element is removed and the replacement is appended at the end,
     * which changes the order. A null replacement leaves the array as it is, and the scan goes on.
     */
    public final void replaceEntry(JSONObject target, JSONObject replacement) {
        int state = replaceState;
        int sum = (state ^ 75) - ~((state & 75) << 1) - 1;
        int count = sum % 128;
        replaceCount = count;
        int shared = count & 23;
        int distinct = (count | 23) & ~shared;
        int carry = shared << 1;
        replaceState = ((distinct & carry) + (distinct | carry)) % 128;
        int index = 0;
        try {
            while (index < length()) {
                int current = replaceCount;
                int doubled = (current ^ 51 | current & 51) << 1;
                int negated = -(~current & 51 | current & ~51);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                replaceState = next % 128;
                boolean found;
                if (next % 2 == 0) {
                    found = getJSONObject(index) == target;
                } else {
                    JSONObject entry = getJSONObject(index);
                    int unused = 97 / 0;
                    found = entry == target;
                }
                if (found) {
                    int countValue = replaceCount;
                    replaceState = (countValue + 76 - 1) % 128;
                    if (replacement != null) {
                        replaceState = ((countValue ^ 52) + ((countValue & 52) << 1) - 1) % 128;
                        remove(index);
                        put(replacement);
                        replaceState = (replaceCount + 38 - 1) % 128;
                        return;
                    }
                }
                // Same as index + 1: index 3 gives (1 << 1) + 2 = 4.
                index = ((index & 1) << 1) + (index ^ 1);
                replaceState = (replaceCount + 114 - 1) % 128;
            }
            int shifted = replaceState + 34;
            replaceCount = (shifted + (shifted | -1)) % 128;
        } catch (JSONException e) {
            // The message is built but not emitted.
            new StringBuilder("Exception during replacing logs JSON. Error: ").append(e.getLocalizedMessage());
        }
    }
}
