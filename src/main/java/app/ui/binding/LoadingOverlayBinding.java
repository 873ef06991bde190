/*
 * Binds loading_overlay, whose FrameLayout root holds a nested frame, a ConstraintLayout with a
 * barrier, an image, a spacer and a label, an animation view, a progress bar and a RelativeLayout
 * container. bind searches nine IDs in a fixed order, from frame to container, and builds the
 * binding only once all are present. The first miss ends the search, and its ID is named in the
 * thrown exception. inflate creates the tree without attaching, adds it to parent when asked and
 * returns the result of bind. ScreenLoadingBinding searches the same loading_ IDs but needs three
 * more text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by loading_frame; the root itself is kept separately in rootView.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Space spacer;

    /**
     * Bound from loading_title, so the field name and the ID differ.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout container;

    /**
     * Every argument comes from bind after a null check, so the constructor stores them as given.
     */
    private LoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
                                  @NonNull ConstraintLayout constraint, @NonNull Barrier barrier,
                                  @NonNull ImageView image, @NonNull Space spacer, @NonNull TextView label,
                                  @NonNull LottieAnimationView animation, @NonNull ProgressBar progress,
                                  @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.frame = frame;
        this.constraint = constraint;
        this.barrier = barrier;
        this.image = image;
        this.spacer = spacer;
        this.label = label;
        this.animation = animation;
        this.progress = progress;
        this.container = container;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false defers attaching to the addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View rootView) {
        // Lookups nest one level per view, so each runs only after the previous one succeeded; id
        // is reassigned before each, so if loading_space is missing, frame, content, barrier and
        // image are found and the message names loading_space.
        int id = R.id.loading_frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = R.id.loading_content;
            ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraint != null) {
                id = R.id.loading_barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = R.id.loading_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.loading_space;
                        // The spacer is required like every other view here, so a tree without
                        // loading_space cannot be bound.
                        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (spacer != null) {
                            id = R.id.loading_title;
                            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (label != null) {
                                // The cast expects the view at loading_animation to be an
                                // animation view; a different view type there throws
                                // ClassCastException, not the missing-view exception.
                                id = R.id.loading_animation;
                                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(
                                        rootView, id);
                                if (animation != null) {
                                    id = R.id.loading_progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progress != null) {
                                        id = R.id.loading_container;
                                        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (container != null) {
                                            // The root is cast to FrameLayout only here, after all
                                            // the lookups.
                                            return new LoadingOverlayBinding((FrameLayout) rootView, frame,
                                                    constraint, barrier, image, spacer, label, animation,
                                                    progress, container);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the id of the failed lookup, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
