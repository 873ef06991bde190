/*
 * Binds a from/to station panel once its layout exists and routes taps to SearchActions.
 * onViewCreated looks up the child views and attaches click listeners to the two overlays and the
 * swap button. The setters then update the text and accessibility descriptions, and the submit
 * methods read the current text back out for the controller. onViewCreated must run first, since
 * every other method dereferences the view fields it fills.
 */
package app.priririo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.firstgreatwestern.R;
import com.selridex.app.controller.SearchActions;
import com.selridex.app.persistence.PreferencesManager;

public class PririRioViewImpl implements PririRioView {

    private final SearchActions controller;
    private final PreferencesManager preferencesManager;
    private final Context context;

    /**
     * Null until onViewCreated assigns them, so animateSwitch, the setters and the submit methods
     * throw NullPointerException if called earlier.
     */
    View fromOverlay;
    View toOverlay;
    View fromTitle;
    TextView fromTextView;
    TextView toTextView;
    View switchButton;

    public PririRioViewImpl(SearchActions controller, PreferencesManager preferencesManager, Context context) {
        this.controller = controller;
        this.preferencesManager = preferencesManager;
        this.context = context;
    }

    private void onFromClicked(View view){
        submitFromStation();
    }

    private void onToClicked(View view){
        submitToStation();
    }

    private void onSwitchClicked(View view){
        switchStations();
    }

    @Override
    public void animateSwitch() {
        // The rotation is reloaded from resources on every call rather than kept between swaps.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
        switchButton.startAnimation(animation);
    }

    @Override
    public void setToStation(String station) {
        toTextView.setText(station);
        // Only the destination setter moves focus; setFromStation leaves focus where it is.
        toTextView.requestFocus();

        String desc = station;
        String descEmpty = context.getString(R.string.content_description_add_destination_station);
        // A null or empty station uses the "add destination" prompt instead, so the description
        // never carries a blank name. For example, "" becomes the to-station template filled with
        // the prompt text.
        if(TextUtils.isEmpty(desc)){
            desc = descEmpty;
        }
        String contentDesc = context.getString(R.string.content_description_to_station, desc);
        toTextView.setContentDescription(contentDesc);
    }

    public void submitFromStation() {
        // The from text goes to the location picker, while submitToStation sends the to text to
        // search results.
        controller.openLocationPicker(fromTextView.getText().toString());
    }

    public void switchStations() {
        controller.swapLocations();
        // Clearing focus after the swap request keeps the button from holding focus.
        switchButton.clearFocus();
    }

    public void submitToStation() {
        controller.openSearchResults(toTextView.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fromOverlay = view.findViewById(R.id.fromOverlay);
        toOverlay = view.findViewById(R.id.toOverlay);
        fromTitle = view.findViewById(R.id.fromTextViewTitle);
        fromTextView = (TextView) view.findViewById(R.id.fromTextView);
        toTextView = (TextView) view.findViewById(R.id.toTextView);
        switchButton = view.findViewById(R.id.switchAction);
        // Taps are taken on the overlays, not on the text views beneath them.
        fromOverlay.setOnClickListener(clickedView -> onFromClicked(clickedView));
        toOverlay.setOnClickListener(clickedView -> onToClicked(clickedView));
        switchButton.setOnClickListener(clickedView -> onSwitchClicked(clickedView));
    }

    @Override
    public void setFromStation(String station) {
        fromTextView.setText(station);

        String desc = station;
        String descEmpty = context.getString(R.string.content_description_add_departure_station);
        // A null or empty station falls back to the "add departure" prompt, as in setToStation.
        if(TextUtils.isEmpty(desc)){
            desc = descEmpty;
        }
        String contentDesc = context.getString(R.string.content_description_from_station, desc);
        fromTextView.setContentDescription(contentDesc);
    }

}
