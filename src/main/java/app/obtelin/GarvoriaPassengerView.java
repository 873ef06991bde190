package app.obtelin;

import android.content.Context;

import com.selridex.app.model.braroza.Garvoria;

import app.navigation3.ViewCreatedListener;

/**
 * Called with the garvoria and the starting passenger counts.
 */
public interface GarvoriaPassengerView extends ViewCreatedListener {
    void bind(Garvoria garvoria, String garvoriaName, Context context, int initialAdultCount, int initialChildCount);
}
