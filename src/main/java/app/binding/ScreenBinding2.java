/*
 * Binds the screen layout, a FrameLayout root with twenty-nine required children. They are a
 * toolbar and a header wrapped in their own bindings, several title and description texts, four
 * edit fields with three icons, a progress view, four RelativeLayout rows and ten row-title texts.
 * inflate creates the layout and passes its root to bind, which fetches each child by id in one
 * fixed order and throws with the resource name of the first one missing. When all are present,
 * the root and children go into the private constructor, and after that the holder only exposes
 * final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;

public final class ScreenBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Nested binding for the view under R.id.toolbar; its own children are reached through it.
     */
    public final ToolbarItemBinding toolbar;
    public final TextView txtTitle;
    public final TextView subtitle;
    public final TextView description;
    public final ConstraintLayout clInfoInfo;
    /**
     * Four EditTexts for name, email, number and reason. This holder adds no listeners or text to
     * them, so any input handling is attached by whoever uses the binding.
     */
    public final EditText name;
    public final EditText email;
    public final EditText number;
    public final EditText reason;
    /**
     * There are three icon fields for four edit fields; no icon is bound alongside reason.
     */
    public final ImageView ivName;
    public final ImageView ivEmail;
    public final ImageView ivPhone;
    /**
     * Progress view from a UI component library; bind only checks that a view of this class exists
     * under R.id.progress.
     */
    public final ProgressLayout progress;
    /**
     * Four RelativeLayout rows; each is named to pair with one of the first four title texts below
     * (cancel, ticket issues, ticket move, ticket change).
     */
    public final RelativeLayout rlCancel;
    public final RelativeLayout rlTicketIssues;
    public final RelativeLayout rlTicketMove;
    public final RelativeLayout rlTicketChange;
    /**
     * These fields keep the ll prefix of their layout ids even though they are TextViews; the
     * names come from ids such as ll_cancel_title, not from their types.
     */
    public final TextView llCancelTitle;
    public final TextView llTicketIssuesTitle;
    public final TextView llTicketMoveTitle;
    public final TextView llTicketChangeTitle;
    /**
     * These six title texts, along with tvPlanMoveTitle, have no RelativeLayout field in this
     * class; only the first four titles have a row container bound.
     */
    public final TextView llSeeMovesTitle;
    public final TextView llAdditionalHelpTitle;
    public final TextView llSendIssueTitle;
    public final TextView llSeeRoutesTitle;
    public final TextView llPlanJourneyTitle;
    public final TextView tvPlanMoveTitle;
    /**
     * Nested binding built from the view under R.id.header, which bind holds in the local
     * llRequest before wrapping it.
     */
    public final HeaderBinding2 header;
    /**
     * Distinct from txtTitle: this one comes from R.id.tv_title and is the last child bind looks
     * up.
     */
    public final TextView tvTitle;

    /**
     * Parameter order matches the field order and the argument list in bind. Most neighbours share
     * a type (TextView, EditText, RelativeLayout), so swapping two of them in either place still
     * compiles but stores the wrong view.
     */
    private ScreenBinding2(FrameLayout rootView, ToolbarItemBinding toolbar, TextView txtTitle, TextView subtitle, TextView description, ConstraintLayout clInfoInfo, EditText name, EditText email, EditText number, EditText reason, ImageView ivName, ImageView ivEmail, ImageView ivPhone, ProgressLayout progress, RelativeLayout rlCancel, RelativeLayout rlTicketIssues, RelativeLayout rlTicketMove, RelativeLayout rlTicketChange, TextView llCancelTitle, TextView llTicketIssuesTitle, TextView llTicketMoveTitle, TextView llTicketChangeTitle, TextView llSeeMovesTitle, TextView llAdditionalHelpTitle, TextView llSendIssueTitle, TextView llSeeRoutesTitle, TextView llPlanJourneyTitle, TextView tvPlanMoveTitle, HeaderBinding2 header, TextView tvTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.subtitle = subtitle;
        this.description = description;
        this.clInfoInfo = clInfoInfo;
        this.name = name;
        this.email = email;
        this.number = number;
        this.reason = reason;
        this.ivName = ivName;
        this.ivEmail = ivEmail;
        this.ivPhone = ivPhone;
        this.progress = progress;
        this.rlCancel = rlCancel;
        this.rlTicketIssues = rlTicketIssues;
        this.rlTicketMove = rlTicketMove;
        this.rlTicketChange = rlTicketChange;
        this.llCancelTitle = llCancelTitle;
        this.llTicketIssuesTitle = llTicketIssuesTitle;
        this.llTicketMoveTitle = llTicketMoveTitle;
        this.llTicketChangeTitle = llTicketChangeTitle;
        this.llSeeMovesTitle = llSeeMovesTitle;
        this.llAdditionalHelpTitle = llAdditionalHelpTitle;
        this.llSendIssueTitle = llSendIssueTitle;
        this.llSeeRoutesTitle = llSeeRoutesTitle;
        this.llPlanJourneyTitle = llPlanJourneyTitle;
        this.tvPlanMoveTitle = tvPlanMoveTitle;
        this.header = header;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the FrameLayout given to bind, typed narrower than the View that ViewBinding
     * declares, so callers can use it as a FrameLayout without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order: toolbar, txt_title, subtitle, description, cl_info_info, the four edit fields,
     * three icons, progress, the four rows, the ten row titles, header and finally tv_title. Each
     * step sets id before searching, so the single throw at the end names whichever child came
     * back null.
     */
    public static ScreenBinding2 bind(View view) {
        int id = R.id.toolbar;
        // findChildViewById searches the descendants of view, not view itself, so a root that
        // carries one of these ids does not satisfy the lookup.
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // The toolbar binding is created before txt_title is looked up. An exception raised by
            // that nested bind therefore exits here, before any missing later child could be
            // reported.
            ToolbarItemBinding binding = ToolbarItemBinding.bind(toolbarView);
            id = R.id.txt_title;
            // Example: if the toolbar is present but txt_title is absent, id now equals
            // R.id.txt_title and the null check fails. Control drops straight to the throw, and
            // the message ends with id/txt_title; none of the remaining twenty-seven children is
            // looked up.
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.description;
                    TextView description = ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        id = R.id.cl_info_info;
                        ConstraintLayout clInfoInfo = ViewBindings.findChildViewById(view, id);
                        if (clInfoInfo != null) {
                            id = R.id.name;
                            // The generic lookup is cast to the declared local type on assignment.
                            // An id found on a view of another class, say a TextView under
                            // R.id.name, therefore throws ClassCastException here rather than the
                            // missing-view exception.
                            EditText name = ViewBindings.findChildViewById(view, id);
                            if (name != null) {
                                id = R.id.email;
                                EditText email = ViewBindings.findChildViewById(view, id);
                                if (email != null) {
                                    id = R.id.number;
                                    EditText number = ViewBindings.findChildViewById(view, id);
                                    if (number != null) {
                                        id = R.id.reason;
                                        EditText reason = ViewBindings.findChildViewById(view, id);
                                        if (reason != null) {
                                            id = R.id.iv_name;
                                            ImageView ivName = ViewBindings.findChildViewById(view, id);
                                            if (ivName != null) {
                                                id = R.id.iv_email;
                                                ImageView ivEmail = ViewBindings.findChildViewById(view, id);
                                                if (ivEmail != null) {
                                                    id = R.id.iv_phone;
                                                    ImageView ivPhone = ViewBindings.findChildViewById(view, id);
                                                    if (ivPhone != null) {
                                                        id = R.id.progress;
                                                        // Same rule for the library view: the id must belong
                                                        // to this exact view class or one of its subclasses,
                                                        // otherwise the assignment throws.
                                                        ProgressLayout progress = ViewBindings.findChildViewById(view, id);
                                                        if (progress != null) {
                                                            id = R.id.rl_cancel;
                                                            // The row locals use snake_case while the fields are
                                                            // camelCase; they are matched to fields only by
                                                            // their position in the constructor call.
                                                            RelativeLayout rl_cancel = ViewBindings.findChildViewById(view, id);
                                                            if (rl_cancel != null) {
                                                                id = R.id.rl_ticket_issues;
                                                                RelativeLayout rl_ticket_issues = ViewBindings.findChildViewById(view, id);
                                                                if (rl_ticket_issues != null) {
                                                                    id = R.id.rl_ticket_move;
                                                                    RelativeLayout rl_ticket_move = ViewBindings.findChildViewById(view, id);
                                                                    if (rl_ticket_move != null) {
                                                                        id = R.id.rl_ticket_change;
                                                                        RelativeLayout rl_ticket_change = ViewBindings.findChildViewById(view, id);
                                                                        if (rl_ticket_change != null) {
                                                                            id = R.id.ll_cancel_title;
                                                                            // The ten row-title texts are checked one after
                                                                            // another in declaration order. A missing one in the
                                                                            // middle, such as ll_send_issue_title, stops the
                                                                            // chain there, and the titles after it are never
                                                                            // searched.
                                                                            TextView llCancelTitle = ViewBindings.findChildViewById(view, id);
                                                                            if (llCancelTitle != null) {
                                                                                id = R.id.ll_ticket_issues_title;
                                                                                TextView llTicketIssuesTitle = ViewBindings.findChildViewById(view, id);
                                                                                if (llTicketIssuesTitle != null) {
                                                                                    id = R.id.ll_ticket_move_title;
                                                                                    TextView llTicketMoveTitle = ViewBindings.findChildViewById(view, id);
                                                                                    if (llTicketMoveTitle != null) {
                                                                                        id = R.id.ll_ticket_change_title;
                                                                                        TextView llTicketChangeTitle = ViewBindings.findChildViewById(view, id);
                                                                                        if (llTicketChangeTitle != null) {
                                                                                            id = R.id.ll_see_moves_title;
                                                                                            TextView llSeeMovesTitle = ViewBindings.findChildViewById(view, id);
                                                                                            if (llSeeMovesTitle != null) {
                                                                                                id = R.id.ll_additional_help_title;
                                                                                                TextView llAdditionalHelpTitle = ViewBindings.findChildViewById(view, id);
                                                                                                if (llAdditionalHelpTitle != null) {
                                                                                                    id = R.id.ll_send_issue_title;
                                                                                                    TextView llSendIssueTitle = ViewBindings.findChildViewById(view, id);
                                                                                                    if (llSendIssueTitle != null) {
                                                                                                        id = R.id.ll_see_routes_title;
                                                                                                        TextView llSeeRoutesTitle = ViewBindings.findChildViewById(view, id);
                                                                                                        if (llSeeRoutesTitle != null) {
                                                                                                            id = R.id.ll_plan_journey_title;
                                                                                                            TextView llPlanJourneyTitle = ViewBindings.findChildViewById(view, id);
                                                                                                            if (llPlanJourneyTitle != null) {
                                                                                                                id = R.id.tv_plan_move_title;
                                                                                                                TextView tvPlanMoveTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvPlanMoveTitle != null) {
                                                                                                                    id = R.id.header;
                                                                                                                    // The header view is wrapped at once by its own
                                                                                                                    // binding, and the holder stores that wrapper rather
                                                                                                                    // than the raw view. Any exception from the nested
                                                                                                                    // bind leaves before tv_title is checked.
                                                                                                                    View llRequest = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (llRequest != null) {
                                                                                                                        HeaderBinding2 header = HeaderBinding2.bind(llRequest);
                                                                                                                        id = R.id.tv_title;
                                                                                                                        // tv_title comes last, so it is reported missing
                                                                                                                        // only after every other child and both nested
                                                                                                                        // bindings have succeeded.
                                                                                                                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvTitle != null) {

                                                                                                                            // Reached only when all twenty-nine lookups returned
                                                                                                                            // non-null. The root is cast to FrameLayout here, so
                                                                                                                            // a root of another class fails with
                                                                                                                            // ClassCastException after all the children have
                                                                                                                            // been found.
                                                                                                                            return new ScreenBinding2(
                                                                                                                                    (FrameLayout) view,
                                                                                                                                    binding,
                                                                                                                                    txtTitle,
                                                                                                                                    subtitle,
                                                                                                                                    description,
                                                                                                                                    clInfoInfo,
                                                                                                                                    name,
                                                                                                                                    email,
                                                                                                                                    number,
                                                                                                                                    reason,
                                                                                                                                    ivName,
                                                                                                                                    ivEmail,
                                                                                                                                    ivPhone,
                                                                                                                                    progress,
                                                                                                                                    rl_cancel,
                                                                                                                                    rl_ticket_issues,
                                                                                                                                    rl_ticket_move,
                                                                                                                                    rl_ticket_change,
                                                                                                                                    llCancelTitle,
                                                                                                                                    llTicketIssuesTitle,
                                                                                                                                    llTicketMoveTitle,
                                                                                                                                    llTicketChangeTitle,
                                                                                                                                    llSeeMovesTitle,
                                                                                                                                    llAdditionalHelpTitle,
                                                                                                                                    llSendIssueTitle,
                                                                                                                                    llSeeRoutesTitle,
                                                                                                                                    llPlanJourneyTitle,
                                                                                                                                    tvPlanMoveTitle,
                                                                                                                                    header,
                                                                                                                                    tvTitle);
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

        // id still holds the first required child that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only provides layout params for the new
        // root, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; with false, parent may be
            // null and the root stays detached.
            parent.addView(root);
        }

        // bind runs after any attach, so a failure to find a child is thrown while the inflated
        // root is already a child of parent if it was attached.
        return bind(root);
    }
}
