/*
 * Wraps a RelativeLayout root that must contain one ImageView with ID img_refresh. bind finds it
 * and casts the root, throwing a NullPointerException naming img_refresh if the image is not
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RefreshImageBinding implements ViewBinding {

    /**
     * The root {@link RelativeLayout}.
     */
    private final RelativeLayout root;

    public final ImageView imgRefresh;

    private RefreshImageBinding(RelativeLayout root, ImageView imgRefresh) {
        this.root = root;
        this.imgRefresh = imgRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only one lookup can fail here, so the error path always reports img_refresh. A root of
     * another type instead fails at the RelativeLayout cast.
     */
    public static RefreshImageBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.img_refresh;
            ImageView imgRefresh = ViewBindings.findChildViewById(view, R.id.img_refresh);
            if (imgRefresh == null) {
                break missingId;
            }
            return new RefreshImageBinding((RelativeLayout) view, imgRefresh);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
