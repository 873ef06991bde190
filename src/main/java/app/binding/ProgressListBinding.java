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

import app.myaccount.injection.LayoutIds;
import app.myaccount.injection.ViewIds;

/**
 * View binding for the progress list layout, with retry, results, header, footer and web view.
 */
public final class ProgressListBinding implements n4.a_2 {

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

        int ids = ViewIds.retryButton;
        Button retryButton = n4.b_2.a(view, ids);
        if (retryButton != null) {
            ids = ViewIds.buttonContainer;
            LinearLayout buttonContainer = n4.b_2.a(view, ids);
            if (buttonContainer != null) {
                ids = ViewIds.contentLayout;
                ConstraintLayout contentLayout = n4.b_2.a(view, ids);
                if (contentLayout != null) {
                    ids = ViewIds.progressLayout;
                    ProgressLayout progressLayout = n4.b_2.a(view, ids);
                    if (progressLayout != null) {
                        ids = ViewIds.resultsList;
                        RecyclerView resultsList = n4.b_2.a(view, ids);
                        if (resultsList != null) {
                            ids = ViewIds.headerText;
                            TextView headerText = n4.b_2.a(view, ids);
                            if (headerText != null) {
                                // The footer field comes from the listFooterText ID, not from a
                                // footerText ID.
                                ids = ViewIds.listFooterText;
                                TextView footerText = n4.b_2.a(view, ids);
                                if (footerText != null) {
                                    ids = ViewIds.webView;
                                    WebView webView = n4.b_2.a(view, ids);
                                    if (webView != null) {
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

        // Reached only when a lookup fails. The message names the missing view's resource.
        String missingId = view.getResources().getResourceName(ids);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.progressList, viewGroup, false);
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
