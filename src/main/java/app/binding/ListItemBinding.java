/*
 * Binds a list row whose top view is a LinearLayout and exposes its image, an inner RelativeLayout
 * and two text views. inflate builds the row from its layout resource and hands it to bind. bind
 * looks up the four children in order and throws for the first one it cannot find. bind also
 * accepts a row inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ListItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final TextView textView;
    public final TextView secondTextView;

    private ListItemBinding(LinearLayout rootView, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    /**
     * For example, if listItemImage and listItemRelativeLayout are present but listItemText is
     * not, id holds listItemText when the chain falls through, and the message names it.
     */
    public static ListItemBinding bind(View view) {
        int id = R.id.listItemImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.listItemRelativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.listItemText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.listItemSecondText;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (secondTextView != null) {
                        return new ListItemBinding((LinearLayout) view, imageView, relativeLayout, textView, secondTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is always passed as false, so inflate returns the row itself, which bind casts
     * to LinearLayout; parent still supplies layout params. The row is added afterwards only when
     * attachToParent is true, and that needs a non-null parent. bind runs after addView, so a row
     * with an absent child is already attached when the exception is thrown.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
