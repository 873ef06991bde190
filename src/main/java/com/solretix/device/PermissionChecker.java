/*
 * Records, once at construction, whether the given Context holds five permissions and exposes each
 * as a cached boolean. The constructor runs checkPermissions, which queries
 * ContextCompat.checkSelfPermission for phone state, Bluetooth, coarse location, fine location and
 * Wi-Fi state, in that order. Each result goes to a private setter. The public getters only read
 * those fields, so a later grant or revocation is not seen until a new instance is built. Two
 * static counters shared by all instances are rewritten on nearly every call with arithmetic
 * reduced modulo 128.
 */
package com.solretix.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    // Rolling counters updated on every call; some of their parities lead to an exception.
    private static int cycleIndex = 0;
    private static int cycleValue = 1;
    /**
     * Per-instance flags, false until checkPermissions assigns them during construction.
     */
    private boolean bluetoothPermission = false;
    private boolean coarseLocationPermission = false;
    private boolean fineLocationPermission = false;
    private boolean phoneStatePermission = false;
    private boolean wifiStatePermission = false;

    /**
     * Also sets cycleIndex to (cycleValue + 71) % 128. For example, cycleValue 10 gives 81.
     */
    private void setFineLocationPermission(boolean granted) {
        int i = cycleValue;
        int masked = i & 71;
        int distinct = (i | 71) & ~masked;
        int carry = masked << 1;
        int next = ((distinct | carry) << 1) - (distinct ^ carry);
        cycleIndex = next % 128;
        this.fineLocationPermission = granted;
        if (next % 2 != 0) {
            int unused = 45 / 0;
        }
    }

    /**
     * Sets cycleValue first to cycleIndex + 1 and then to cycleIndex + 125, each modulo 128. With
     * cycleIndex 4, the final value is 129 % 128 = 1.
     */
    private void setCoarseLocationPermission(boolean granted) {
        int i = cycleIndex;
        cycleValue = ((i ^ 2) + ((i & 2) << 1) - 1) % 128;
        this.coarseLocationPermission = granted;
        int next = ((i ^ 125 | i & 125) << 1) - (~i & 125 | i & ~125);
        cycleValue = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int unused = 48 / 0;
    }

    private void setBluetoothPermission(boolean granted) {
        int i = cycleIndex;
        int sum = (i ^ 112) + ((i & 112) << 1);
        cycleValue = (((sum | -1) << 1) - ~sum) % 128;
        this.bluetoothPermission = granted;
        cycleValue = (i + 75) % 128;
    }

    /**
     * Sets cycleValue to cycleIndex + 55, then cycleIndex to that value + 65, each modulo 128.
     * cycleIndex 10 gives 65, then 130 % 128 = 2.
     */
    private void setWifiStatePermission(boolean granted) {
        int i = cycleIndex;
        int masked = i & 55;
        int merged = i ^ 55 | masked;
        int next = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
        cycleValue = next;
        this.wifiStatePermission = granted;
        int flipped = next & ~65 | ~next & 65;
        int carry = (next & 65) << 1;
        cycleIndex = ((flipped & carry) + (flipped | carry)) % 128;
    }

    /**
     * The counter step reduces to (cycleIndex + 125) % 128, so cycleIndex 2 gives 127.
     */
    private void setPhoneStatePermission(boolean granted) {
        int i = cycleIndex;
        int doubled = (i ^ 125 | i & 125) << 1;
        int negated = -(~i & 125 | i & ~125);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        cycleValue = next % 128;
        this.phoneStatePermission = granted;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Runs only from the constructor and queries each permission once, in a fixed order, storing a
     * flag through its setter before the next query. Each branch also advances the counters, so
     * the order of queries and setter calls fixes the counter values the later steps read.
     */
    private void checkPermissions(Context context) {
        int i = cycleValue;
        // Reduces to cycleValue + 55 modulo 128.
        cycleIndex = ((i ^ 55) + ((i & 55) << 1)) % 128;
        boolean phoneStateGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            int value = cycleValue;
            int masked = value & 95;
            int rest = ~masked & (value | 95);
            int carry = masked << 1;
            cycleIndex = (((rest | carry) << 1) - (carry ^ rest)) % 128;
            int low = value & 13;
            int merged = value ^ 13 | low;
            cycleIndex = ((low ^ merged) + ((merged & low) << 1)) % 128;
            phoneStateGranted = true;
        } else {
            int value = cycleValue;
            int sum = ((value | 66) << 1) - (value ^ 66);
            cycleIndex = (sum + (sum | -1)) % 128;
            phoneStateGranted = false;
        }
        setPhoneStatePermission(phoneStateGranted);
        int mixA;
        int mixB;
        // Below API 31 (VERSION_CODES.S), Bluetooth access is covered by the install-time
        // BLUETOOTH permission. From S on, connecting needs the runtime BLUETOOTH_CONNECT
        // permission, so the running platform picks which name is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            boolean bluetoothGranted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
                int value = cycleIndex;
                int doubled = (value ^ 69 | value & 69) << 1;
                int negated = -(~value & 69 | value & ~69);
                int sum = ((doubled & negated) + (negated | doubled)) % 128;
                cycleValue = sum;
                cycleIndex = ((sum ^ 61) + ((sum & 61) << 1)) % 128;
                bluetoothGranted = true;
            } else {
                int value = cycleIndex;
                cycleValue = (((value | 23) << 1) - (value ^ 23)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothPermission(bluetoothGranted);
            int value = cycleIndex;
            mixA = value & 51;
            mixB = value ^ 51 | mixA;
        } else {
            int value = cycleValue;
            int low = value & 63;
            int high = value | 63;
            cycleIndex = ((low ^ high) + ((high & low) << 1)) % 128;
            boolean bluetoothGranted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                int index = cycleIndex;
                int sum = (index & 49) + (index | 49);
                cycleValue = sum % 128;
                bluetoothGranted = sum % 2 != 0;
                int masked = index & 31;
                int merged = index ^ 31 | masked;
                cycleValue = (((masked | merged) << 1) - (merged ^ masked)) % 128;
            } else {
                int index = cycleIndex;
                int masked = index & 103;
                int merged = index ^ 103 | masked;
                cycleValue = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothPermission(bluetoothGranted);
            int shifted = cycleIndex + 22;
            mixA = shifted;
            mixB = shifted | -1;
        }
        // Below S, mixA + mixB equals cycleIndex + 51. Otherwise it is cycleIndex + 22 - 1. With
        // cycleIndex 10, that gives 61 or 31.
        int mixed = mixA + mixB;
        cycleValue = mixed % 128;
        boolean coarseLocationGranted;
        // Here the denied case is tested first, unlike the phone and fine-location checks. A grant
        // still leads to true.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            int value = cycleValue;
            int masked = value & 19;
            cycleIndex = (masked - ~(value ^ 19 | masked) - 1) % 128;
            coarseLocationGranted = false;
        } else {
            int index = cycleIndex;
            int masked = index & 111;
            int doubled = (index ^ 111 | masked) << 1;
            int negated = -((index | 111) & ~masked);
            int sum = ((doubled & negated) + (negated | doubled)) % 128;
            cycleValue = sum;
            int twice = (sum ^ 55 | sum & 55) << 1;
            int negative = -(~sum & 55 | sum & ~55);
            cycleIndex = ((twice & negative) + (negative | twice)) % 128;
            coarseLocationGranted = true;
        }
        setCoarseLocationPermission(coarseLocationGranted);
        boolean fineLocationGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            int index = cycleIndex;
            cycleValue = (((index ^ 73 | index & 73) << 1) - ~-(index & ~73 | ~index & 73) - 1) % 128;
            int flipped = index ^ 77;
            int carry = (index & 77) << 1;
            cycleValue = ((flipped & carry) + (carry | flipped)) % 128;
            fineLocationGranted = true;
        } else {
            int value = cycleValue;
            int sum = (value ^ 80) + ((value & 80) << 1);
            cycleIndex = (~sum + (sum << 1)) % 128;
            fineLocationGranted = false;
        }
        // Fine location is checked apart from coarse location, so a grant of only one of them
        // leaves the other flag false.
        setFineLocationPermission(fineLocationGranted);
        boolean wifiStateGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
            int shifted = cycleIndex + 70;
            cycleValue = (~shifted + (shifted << 1)) % 128;
            wifiStateGranted = false;
        } else {
            int index = cycleIndex;
            int doubled = (index ^ 89 | index & 89) << 1;
            int negated = -(index & ~89 | ~index & 89);
            int sum = (doubled & negated) + (doubled | negated);
            cycleValue = sum % 128;
            wifiStateGranted = sum % 2 != 0;
            int masked = index & 1;
            int merged = index ^ 1 | masked;
            cycleValue = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
        }
        setWifiStatePermission(wifiStateGranted);
        // Reduces to cycleIndex + 21. For example, cycleIndex 6 gives 27.
        int index = cycleIndex;
        int masked = index & 21;
        int merged = index | 21;
        int last = ((masked | merged) << 1) - (merged ^ masked);
        cycleValue = last % 128;
        if (last % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Returns the phone state flag captured at construction, without querying the permission
     * again.
     */
    public final boolean getPhoneStatePermission() {
        int i = cycleValue;
        // Reduces to cycleValue + 47. For example, cycleValue 10 puts 57 in cycleIndex.
        int next = (i & 48) + (i | 48) - 1;
        cycleIndex = next % 128;
        boolean granted;
        if (next % 2 != 0) {
            granted = this.phoneStatePermission;
            int unused = 31 / 0;
        } else {
            granted = this.phoneStatePermission;
        }
        return granted;
    }

    /**
     * Returns the cached Bluetooth flag. It reflects BLUETOOTH or BLUETOOTH_CONNECT, depending on
     * the platform level seen at construction.
     */
    public final boolean getBluetoothPermission() {
        int i = cycleIndex;
        int masked = i & 81;
        int next = ((i | 81) & ~masked) - ~(masked << 1) - 1;
        int value = next % 128;
        cycleValue = value;
        boolean granted = this.bluetoothPermission;
        int low = value & 19;
        int sum = ((value | 19) & ~low) + (low << 1);
        cycleIndex = sum % 128;
        if (sum % 2 == 0) {
            return granted;
        }
        throw null;
    }

    /**
     * Returns the coarse location flag stored at construction.
     */
    public final boolean getCoarseLocationPermission() {
        int i = cycleIndex;
        int masked = i & 13;
        int merged = i ^ 13 | masked;
        int next = (masked ^ merged) + ((merged & masked) << 1);
        int value = next % 128;
        cycleValue = value;
        boolean granted = this.coarseLocationPermission;
        int sum = ((value | 64) << 1) - (value ^ 64);
        int last = ~sum + (sum << 1);
        cycleIndex = last % 128;
        if (last % 2 == 0) {
            return granted;
        }
        throw null;
    }

    /**
     * Returns the fine location flag stored at construction. It is independent of the coarse one.
     */
    public final boolean getFineLocationPermission() {
        int i = cycleValue;
        cycleIndex = (i + 80 - 1) % 128;
        boolean granted = this.fineLocationPermission;
        int masked = i & 97;
        int doubled = (i ^ 97 | masked) << 1;
        int negated = -((i | 97) & ~masked);
        int sum = (doubled & negated) + (negated | doubled);
        cycleIndex = sum % 128;
        if (sum % 2 == 0) {
            return granted;
        }
        int unused = 49 / 0;
        return granted;
    }

    /**
     * Returns the Wi-Fi state flag stored at construction.
     */
    public final boolean getWifiStatePermission() {
        int i = cycleIndex;
        int next = (i & 117) + (i | 117);
        cycleValue = next % 128;
        if (next % 2 != 0) {
            boolean granted = this.wifiStatePermission;
            cycleValue = ((i ^ 27) + ((i & 27) << 1)) % 128;
            return granted;
        }
        throw null;
    }

    /**
     * The context is used only during this call and is not kept by the instance.
     */
    public PermissionChecker(Context context) {
        checkPermissions(context);
    }
}
