/*
 * Wires the details_screen layout into one object holding three nested ExtraInfoLayoutBinding
 * instances plus a button, an image, a scroll view and three text views. bind resolves each view
 * by ID in declaration order. For the header, summary and footer, it finds the container view and
 * passes it to ExtraInfoLayoutBinding.bind. Only when all nine lookups succeed is the private
 * constructor called, with the root cast to ConstraintLayout. inflate creates the tree unattached,
 * adds it on request and always finishes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

import com.selridex.designcomponents.buttons.PrimaryButton;

public final class DetailsScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExtraInfoLayoutBinding header;

    @NonNull
    public final ExtraInfoLayoutBinding summary;

    @NonNull
    public final ExtraInfoLayoutBinding footer;

    @NonNull
    public final PrimaryButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    /**
     * The constructor takes views already null-checked by bind, so no field is null for an
     * instance reached through the public factories.
     */
    private DetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ExtraInfoLayoutBinding header,
                                 @NonNull ExtraInfoLayoutBinding summary, @NonNull ExtraInfoLayoutBinding footer,
                                 @NonNull PrimaryButton button, @NonNull ImageView image, @NonNull ScrollView scroll,
                                 @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView description) {
        this.rootView = rootView;
        this.header = header;
        this.summary = summary;
        this.footer = footer;
        this.button = button;
        this.image = image;
        this.scroll = scroll;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false keeps the inflater from attaching; attaching happens through addView only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.details_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed sequence and stop at the first miss; nested bindings are built as
        // soon as their container is found, so if details_footer is missing, header and summary
        // have already been bound and are then discarded when the exception is thrown.
        int id = R.id.details_header;
        View headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            // The nested bind is called right after its container is found, so it runs before any
            // later ID in this method is checked.
            ExtraInfoLayoutBinding header = ExtraInfoLayoutBinding.bind(headerLayout);
            id = R.id.details_summary;
            View summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout != null) {
                ExtraInfoLayoutBinding summary = ExtraInfoLayoutBinding.bind(summaryLayout);
                id = R.id.details_footer;
                View footerLayout = ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    ExtraInfoLayoutBinding footer = ExtraInfoLayoutBinding.bind(footerLayout);
                    id = R.id.details_button;
                    PrimaryButton button = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = R.id.details_image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = R.id.details_scroll;
                            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scroll != null) {
                                id = R.id.details_title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.details_subtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.details_description;
                                        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (description != null) {
                                            // The root is cast to ConstraintLayout only after
                                            // every child is found, so a root of another type
                                            // throws ClassCastException here and not at the first
                                            // lookup.
                                            return new DetailsScreenBinding((ConstraintLayout) rootView, header,
                                                    summary, footer, button, image, scroll, title, subtitle,
                                                    description);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the last value assigned to id, which is the first view that came back null, to
        // build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
