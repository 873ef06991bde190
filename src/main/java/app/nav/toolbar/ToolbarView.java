/*
 * Contract for binding to the collect-at-station layout and for reading and writing a title and
 * text.
 */
package app.nav.toolbar;

import android.content.Context;
import android.os.Bundle;

import app.ui.binding2.ActivityCollectAtStationBinding;

public interface ToolbarView {

    void setTitle(String title);

    void bind(ActivityCollectAtStationBinding binding, Bundle savedInstanceState,  Context context);

    String getText();

    void setText(String text);
}
