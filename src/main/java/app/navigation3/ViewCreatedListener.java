/*
 * Single callback invoked with the created view and any saved state.
 */
package app.navigation3;

import android.os.Bundle;
import android.view.View;

public interface ViewCreatedListener {
    void onViewCreated(View view, Bundle savedInstanceState);
}
