/*
 * Binds the views of the progressList layout. inflate creates the layout and hands its root to
 * bind. bind looks up eight required children by id in a fixed order and wraps them together with
 * the root ConstraintLayout. A missing child stops the chain at that point and throws a
 * NullPointerException carrying the missing id's resource name. The binding only holds references,
 * and bind is static and keeps no state, so the same root can be bound again at any time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final WebView webView;

    private ProgressListBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Button retryButton,
            @NonNull LinearLayout buttonContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressLayout progressLayout,
            @NonNull RecyclerView resultsList,
            @NonNull TextView headerText,
            @NonNull TextView footerText,
            @NonNull WebView webView
    ) {
        this.root = constraintLayout;
        this.retryButton = retryButton;
        this.buttonContainer = buttonContainer;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.resultsList = resultsList;
        this.headerText = headerText;
        this.footerText = footerText;
        this.webView = webView;
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View view) {

        // Lookups run in constructor order, and each failed check skips every later one. If both
        // headerText and webView are missing, only headerText is reported.
        int ids = R.id.retryButton;
        // ViewBindings.findChildViewById searches the children of the root at any depth, never the
        // root itself. It returns null when nothing matches rather than throwing.
        Button retryButton = ViewBindings.findChildViewById(view, ids);
        if (retryButton != null) {
            ids = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(view, ids);
            if (buttonContainer != null) {
                ids = R.id.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, ids);
                if (contentLayout != null) {
                    ids = R.id.progressLayout;
                    ProgressLayout progressLayout = ViewBindings.findChildViewById(view, ids);
                    if (progressLayout != null) {
                        ids = R.id.resultsList;
                        RecyclerView resultsList = ViewBindings.findChildViewById(view, ids);
                        if (resultsList != null) {
                            ids = R.id.headerText;
                            TextView headerText = ViewBindings.findChildViewById(view, ids);
                            if (headerText != null) {
                                // footerText is found under the listFooterText id, not under an id
                                // matching the field name.
                                ids = R.id.listFooterText;
                                TextView footerText = ViewBindings.findChildViewById(view, ids);
                                if (footerText != null) {
                                    ids = R.id.webView;
                                    WebView webView = ViewBindings.findChildViewById(view, ids);
                                    if (webView != null) {
                                        // The root is only cast here. A root that is not a
                                        // ConstraintLayout passes every lookup and then fails with
                                        // ClassCastException instead of the missing-view message.
                                        return new ProgressListBinding(
                                                (ConstraintLayout) view,
                                                retryButton,
                                                buttonContainer,
                                                contentLayout,
                                                progressLayout,
                                                resultsList,
                                                headerText,
                                                footerText,
                                                webView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(ids);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while still letting the parent supply layout parameters. bind needs that root.
        View view = layoutInflater.inflate(R.layout.progressList, viewGroup, false);
        // Attaching is done separately with addView, so the binding wraps the inflated root
        // whether or not it was attached.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
