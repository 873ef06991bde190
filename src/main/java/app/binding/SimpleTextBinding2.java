/*
 * Binds a layout whose whole content is one TextView, so the root and the textView field are the
 * same object. inflate creates it from its resource and bind casts it, throwing when the view is
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

public final class SimpleTextBinding2 implements ViewBinding {

    private final TextView rootView;
    public final TextView textView;

    private SimpleTextBinding2(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Does no child search. A root that is not a TextView fails with ClassCastException, and a
     * null view throws with the message rootView.
     */
    public static SimpleTextBinding2 bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new SimpleTextBinding2(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static SimpleTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simpleTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
