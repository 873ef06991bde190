/*
 * Gives typed, non-null access to the views of the coordinatorScreen layout. inflate builds the
 * tree from that layout resource, optionally adds it to the parent, and passes the root to bind.
 * bind searches the tree for each required child by resource ID in a fixed order and wraps the
 * root views of the four included sub-layouts in their own bindings as it finds them. It calls the
 * private constructor only when every lookup has succeeded, and the first missing view ends the
 * chain with a NullPointerException that names its resource ID. The object holds view references
 * only and shares no state between instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * Every field is final and assigned once in the private constructor. Instances therefore come only
 * from bind, or from inflate through bind, and every reference is non-null from the start.
 */
public final class CoordinatorScreenBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind receives it as a plain View and casts it only after all
     * children are found.
     */
    private final CoordinatorLayout rootView;

    /**
     * Binding built from the view with ID actionInclude. Like the other three include bindings
     * here, it is created as soon as that view is found, before later IDs are checked.
     */
    @NonNull
    public final ActionIncludeBinding actionInclude;

    @NonNull
    public final BottomIncludeBinding bottomInclude;

    @NonNull
    public final CardFragmentBinding headerInclude;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final LinearLayoutCompat detailsLayout;

    @NonNull
    public final FooterIncludeBinding footerInclude;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    /**
     * Parameter order differs from the field declaration order, and the argument list in bind must
     * match it position by position. Eight parameters are TextView, so swapping two of them, say
     * priceText and dateText, still compiles but binds each field to the other view.
     */
    private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull TextView titleText,
                             @NonNull CardFragmentBinding headerInclude,
                             @NonNull ImageView iconImage,
                             @NonNull AppCompatImageView badgeImage,
                             @NonNull NestedScrollView scrollContent,
                             @NonNull ProgressLayout progressLayout,
                             @NonNull FooterIncludeBinding footerInclude,
                             @NonNull FrameLayout overlayFrame,
                             @NonNull TextView subtitleText,
                             @NonNull ActionIncludeBinding actionInclude,
                             @NonNull TextView messageText,
                             @NonNull TextView priceText,
                             @NonNull TextView dateText,
                             @NonNull TextView statusText,
                             @NonNull LinearLayoutCompat detailsLayout,
                             @NonNull TextView noteText,
                             @NonNull TextView linkText,
                             @NonNull BottomIncludeBinding bottomInclude) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.scrollContent = scrollContent;
        this.progressLayout = progressLayout;
        this.footerInclude = footerInclude;
        this.overlayFrame = overlayFrame;
        this.subtitleText = subtitleText;
        this.actionInclude = actionInclude;
        this.messageText = messageText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.noteText = noteText;
        this.linkText = linkText;
        this.bottomInclude = bottomInclude;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false but still passes parent, so the root gets layout
     * parameters suited to that parent, and attaching is then done with addView. Inflating with
     * true would instead return parent rather than the layout root, and bind would search and cast
     * the wrong view. Any exception from bind comes after the view has already been added.
     */
    @NonNull
    public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coordinatorScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each search the target ID is stored in id, so when a lookup returns null every
     * enclosing if falls through and id still holds the ID that failed. Only the innermost branch
     * reaches the constructor, so a partly filled binding is never returned. The lookups are
     * generic, so a view found under a required ID but of another class throws ClassCastException
     * at its assignment instead of the missing-view error.
     */
    @NonNull
    public static CoordinatorScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which ID a failure reports: with both screenTitleText and priceText
        // absent, only screenTitleText is named. findChildViewById searches the root's children
        // and their descendants, not the root itself, and when an ID repeats the first match in
        // child order wins.
        id = R.id.screenTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.headerInclude;
            // Included layouts are located as a plain View by their include ID. Whatever the
            // nested bind throws propagates straight out of this method, ahead of the remaining
            // lookups.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                CardFragmentBinding headerInclude = CardFragmentBinding.bind(headerView);
                id = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.badgeImage;
                    AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        id = R.id.scrollContent;
                        NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
                        if (scrollContent != null) {
                            id = R.id.progressLayout;
                            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                            if (progressLayout != null) {
                                id = R.id.footerInclude;
                                View footerView = ViewBindings.findChildViewById(rootView, id);
                                if (footerView != null) {
                                    FooterIncludeBinding footerInclude = FooterIncludeBinding.bind(footerView);
                                    id = R.id.overlayFrame;
                                    FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                                    if (overlayFrame != null) {
                                        // Field names differ from resource IDs in places.
                                        // subtitleText comes from screenSubtitleText, titleText
                                        // from screenTitleText and linkText from screenLinkText,
                                        // so search by ID when renaming either side.
                                        id = R.id.screenSubtitleText;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = R.id.actionInclude;
                                            View actionView = ViewBindings.findChildViewById(rootView, id);
                                            if (actionView != null) {
                                                ActionIncludeBinding actionInclude = ActionIncludeBinding.bind(actionView);
                                                id = R.id.messageText;
                                                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                                if (messageText != null) {
                                                    id = R.id.priceText;
                                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                    if (priceText != null) {
                                                        id = R.id.dateText;
                                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                        if (dateText != null) {
                                                            id = R.id.statusText;
                                                            TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                            if (statusText != null) {
                                                                id = R.id.detailsLayout;
                                                                LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (detailsLayout != null) {
                                                                    id = R.id.noteText;
                                                                    TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteText != null) {
                                                                        id = R.id.screenLinkText;
                                                                        TextView linkText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (linkText != null) {
                                                                            id = R.id.bottomInclude;
                                                                            View bottomView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (bottomView != null) {
                                                                                BottomIncludeBinding bottomInclude = BottomIncludeBinding.bind(bottomView);
                                                                                // The root is cast only here, after all eighteen
                                                                                // children and includes are found. A root that is
                                                                                // not a CoordinatorLayout therefore passes every
                                                                                // lookup and then throws ClassCastException.
                                                                                return new CoordinatorScreenBinding((CoordinatorLayout) rootView, titleText, headerInclude, iconImage,
                                                                                        badgeImage, scrollContent, progressLayout, footerInclude, overlayFrame,
                                                                                        subtitleText, actionInclude, messageText, priceText, dateText,
                                                                                        statusText, detailsLayout, noteText, linkText, bottomInclude);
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
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if dateText is absent, the checks from screenTitleText through priceText
        // pass and id becomes R.id.dateText. That search returns null, control falls out of all
        // the nested ifs to here, and getResourceName turns the integer into the full
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying this prefix. That is the same
        // type an ordinary null dereference throws, so callers can tell the two apart only by the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
