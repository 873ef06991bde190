/*
 * Fragment presenter contract for SmartcardView that starts and stops card detection.
 */
package smartcard2;

import app.styles.BaseFragmentView;

public interface SmartcardPresentation extends BaseFragmentView<SmartcardView> {

    void startCardDetection();

    void stopCardDetection();
}
