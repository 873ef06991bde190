/*
 * Wraps a view tree whose root is a SubHeaderSurface; with no children to find, bind only rejects
 * null and casts the root.
 */
package app.ui.binding2;

import android.view.View;

import com.selridex.designcomponents.headers.SubHeaderSurface;

import androidx.viewbinding.ViewBinding;

public final class SubHeaderSurfaceBinding implements ViewBinding {
    private final SubHeaderSurface rootView;

    /**
     * Holds the same object as rootView, so this field and getRoot return the same view.
     */
    public final SubHeaderSurface subHeaderSurface;

    private SubHeaderSurfaceBinding(SubHeaderSurface rootView, SubHeaderSurface subHeaderSurface) {
        this.rootView = rootView;
        this.subHeaderSurface = subHeaderSurface;
    }

    public SubHeaderSurface getRoot() {
        return rootView;
    }

    public static SubHeaderSurfaceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SubHeaderSurface subHeaderSurface = (SubHeaderSurface) rootView;
        return new SubHeaderSurfaceBinding((SubHeaderSurface) rootView, subHeaderSurface);
    }
}
