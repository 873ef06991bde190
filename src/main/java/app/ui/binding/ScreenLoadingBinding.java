/*
 * Binds screen_loading, a FrameLayout root holding a nested frame, a ConstraintLayout with a
 * barrier, an image and a space, four text views, an animation view, a progress bar and a
 * RelativeLayout container. bind resolves twelve IDs one after another, each nested inside the
 * previous success, and builds the binding only when every one is present. Otherwise it throws an
 * exception naming the first missing ID. inflate creates the tree detached, adds it when requested
 * and finishes through bind. Most of its IDs are shared with LoadingOverlayBinding, but a tree
 * bound here also needs loading_subtitle, loading_caption and loading_footer.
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

public final class ScreenLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under loading_frame; the outer FrameLayout root is held separately in rootView.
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
    public final Space space;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footer;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout container;

    /**
     * Parameters arrive already null-checked by bind and are stored as they are.
     */
    private ScreenLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
                                 @NonNull ConstraintLayout constraint, @NonNull Barrier barrier,
                                 @NonNull ImageView image, @NonNull Space space, @NonNull TextView title,
                                 @NonNull TextView subtitle, @NonNull TextView caption, @NonNull TextView footer,
                                 @NonNull LottieAnimationView animation, @NonNull ProgressBar progress,
                                 @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.frame = frame;
        this.constraint = constraint;
        this.barrier = barrier;
        this.image = image;
        this.space = space;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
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
    public static ScreenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated against parent for layout parameters but not attached; addView attaches only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.screen_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenLoadingBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress; for example, with loading_caption absent, the
        // first seven views are found, caption returns null, the four remaining lookups are
        // skipped, and the message names loading_caption.
        int id = R.id.loading_frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = R.id.loading_content;
            ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraint != null) {
                // The barrier ID here is loading_barrier, not the content_barrier ID used by the
                // form and status bindings.
                id = R.id.loading_barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = R.id.loading_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.loading_space;
                        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (space != null) {
                            // The four text views are looked up in the order title, subtitle,
                            // caption, footer, so when several are missing only the first of them
                            // is reported.
                            id = R.id.loading_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.loading_subtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = R.id.loading_caption;
                                    TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (caption != null) {
                                        id = R.id.loading_footer;
                                        TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footer != null) {
                                            id = R.id.loading_animation;
                                            // A view of another type at loading_animation fails
                                            // the cast with ClassCastException and bypasses the
                                            // missing-view message.
                                            LottieAnimationView animation = (LottieAnimationView) ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (animation != null) {
                                                id = R.id.loading_progress;
                                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (progress != null) {
                                                    id = R.id.loading_container;
                                                    RelativeLayout container = (RelativeLayout) ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (container != null) {
                                                        // Only here is the root cast to FrameLayout, so a
                                                        // different root type throws after all twelve
                                                        // lookups have succeeded.
                                                        return new ScreenLoadingBinding((FrameLayout) rootView, frame,
                                                                constraint, barrier, image, space, title, subtitle,
                                                                caption, footer, animation, progress, container);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; the resource name of id is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
