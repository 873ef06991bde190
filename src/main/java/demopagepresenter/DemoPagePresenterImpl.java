/*
 * Sits between the page's views and its router. View set-up, content and destruction go to a
 * presentation it creates itself, while confirm and close taps go to the router it is given. It
 * keeps no state besides these two objects.
 */
package demopagepresenter;

import android.os.Bundle;
import android.view.View;

import com.selridex.demopage.controller.ui.DemoPagePresentationImpl;

import demopagepresentation.DemoPagePresentation;
import demorouter.DemoPageRouter;

/**
 * Shows the demo's resources in its views and sends confirm and close through the router.
 */
public class DemoPagePresenterImpl implements DemoPagePresenter {
    private final DemoPageRouter router;
    private final DemoPagePresentation presentation;

    public DemoPagePresenterImpl(DemoPageRouter router) {
        this.router = router;
        // Created here rather than passed in, and given this presenter as the target of its
        // confirm and close taps.
        this.presentation = new DemoPagePresentationImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presentation.setUpViews(view, savedInstanceState);
    }

    @Override
    public void setupDemo(int demoLogo, int demoTitle, int demoSubtitle, int demoMainText, int demoButtonText, boolean showToolbar) {
        // The subtitle id goes to the midTitle parameter of showDemoPage.
        presentation.showDemoPage(demoLogo, demoTitle, demoSubtitle, demoMainText, demoButtonText, showToolbar);
    }

    @Override
    public void onDestroy() {
        presentation.onDestroy();
    }

    @Override
    public void onConfirmClicked() {
        router.confirmDemo();
    }

    @Override
    public void onCloseClicked() {
        router.closeDemo();
    }
}
