/*
 * Lets the adapter attach one click listener to a holder's clickable row.
 */
package zenlanex;

import android.view.View;

public interface ClickableViewHolder {

    void setClickListener(View.OnClickListener clickListener);

}
