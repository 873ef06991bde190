/*
 * The contract a demo page presenter drives: it passes the view for set-up, the resources to show,
 * and the destroy call.
 */
package demopagepresentation;

import android.os.Bundle;
import android.view.View;

/**
 * The views of a demo page: image, titles, body, confirm button and optional toolbar.
 */
public interface DemoPagePresentation {
    void setUpViews(View view, Bundle savedInstanceState);

    void onDestroy();

    /**
     * A buttonTextRes of -1 keeps the button's own text; displayMenu shows the toolbar with a close
     * icon in place of the title.
     */
    void showDemoPage(int imageRes, int titleRes, int midTitle, int bodyRes, int buttonTextRes, boolean displayMenu);
}
