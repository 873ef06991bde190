/*
 * Clickable holder that looks up a header TextView and a parent LinearLayout by id in the row
 * view.
 */
package ui.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;

public class ListItemViewHolder extends ClickableViewHolder {

    public TextView headerText;
    public LinearLayout parentLayout;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.txtHeader);
        parentLayout = itemView.findViewById(R.id.parent_layout);
    }

    public void setHeaderText(String text) {
        // headerText is null if the inflated layout has no txtHeader view, so this call would
        // throw NullPointerException.
        headerText.setText(text);
    }

}
