/*
 * Callers pass resource ids as ints to setupDemo in the order logo, title, subtitle, main text,
 * button text, followed by the toolbar flag.
 */
package demopagepresenter;

import android.os.Bundle;
import android.view.View;

/**
 * Presents a demo page: the screen hands it its views and the demo's resources, the views hand it
 * the taps on confirm and close.
 */
public interface DemoPagePresenter {
    void onViewCreated(View view, Bundle savedInstanceState);

    void setupDemo(int demoLogo, int demoTitle, int demoSubtitle, int demoMainText, int demoButtonText, boolean showToolbar);

    void onDestroy();

    void onConfirmClicked();

    void onCloseClicked();
}
