/*
 * Declares callbacks for restoring from a saved Bundle and for page selection.
 */
package elviria.update;

import android.os.Bundle;

public interface SelvoDorLifecycle {
    void onRestoreState(Bundle state);

    void onPageSelected(int page);
}
