/*
 * Each public show method only picks a TodTicketType and passes it to show. show inflates a new
 * ticket_type_selector row into ticketTypeContainer, keeps visible only the toggle button of that
 * type, and turns it into a checked, unclickable label carrying the type's title. The flexi button
 * is always hidden, because no type maps to it.
 */
package tickettype;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.firstgreatwestern.R;
import com.selridex.app.model.TodTicketType;

import app.ui.binding2.TicketTypeSelectorBinding;

/**
 * Shows a TOD ticket's type in the ticket type container of its info screen: only the button of
 * that type stays, checked.
 */
public class TicketTypePresenter {
    private final Activity activity;

    public TicketTypePresenter(Activity activity) {
        this.activity = activity;
    }

    public void showSingle() {
        show(TodTicketType.SINGLE);
    }

    public void showReturn() {
        show(TodTicketType.RETURN);
    }

    public void showSeason() {
        show(TodTicketType.SEASON);
    }

    public void showOpenReturn() {
        show(TodTicketType.OPENRETURN);
    }

    private void show(TodTicketType type) {
        ViewGroup container = activity.findViewById(R.id.ticketTypeContainer);
        // Inflating with the container as parent but attachToRoot false gives the row the
        // container's layout params; the next line then adds it explicitly.
        View view = activity.getLayoutInflater().inflate(R.layout.ticket_type_selector, container, false);
        // Each call appends a new row, and earlier rows are not removed.
        container.addView(view);
        TicketTypeSelectorBinding selector = TicketTypeSelectorBinding.bind(view);
        // Any type other than single, return or season falls through to the open-return button.
        AppCompatToggleButton shown = type == TodTicketType.SINGLE ? selector.singleButton
                : type == TodTicketType.RETURN ? selector.returnButton
                : type == TodTicketType.SEASON ? selector.seasonButton
                : selector.openReturnButton;
        for (AppCompatToggleButton button : new AppCompatToggleButton[]{selector.flexiButton, selector.singleButton,
                selector.returnButton, selector.seasonButton, selector.openReturnButton}) {
            button.setVisibility(button == shown ? View.VISIBLE : View.GONE);
        }
        String title = activity.getString(type.title);
        // Setting both the on and off texts keeps the title shown whatever the checked state.
        shown.setTextOn(title);
        shown.setTextOff(title);
        shown.setChecked(true);
        shown.setClickable(false);
    }
}
