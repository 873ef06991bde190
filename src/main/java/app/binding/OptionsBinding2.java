/*
 * Binds the options_frame layout, a FrameLayout root with sixteen required children: the content,
 * three radio buttons, three option FrameLayouts, three option texts, a title, a subtitle, info
 * text and an options LinearLayout, plus a toolbar and a header. The toolbar and header are each
 * wrapped in their own binding class. inflate creates the layout and hands its root to bind, which
 * fetches the children in one fixed order and stops at the first one missing. Once built, the
 * holder is immutable, and callers read either the public fields or the named getters, which
 * return the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class OptionsBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    public final RelativeLayout contentLayout;
    /**
     * Nested binding built from the view found under R.id.toolbar; the toolbar's inner views are
     * reached through this object, not through fields of this class.
     */
    public final ToolbarItemBinding toolbar;
    public final TextView infoText;
    public final LinearLayout optionsContainer;
    public final FrameLayout firstOptionLayout;
    /**
     * Buttons and their FrameLayouts are stored by position (first, second, third), and the
     * constructor takes them interleaved, button before layout from the second option on, so
     * argument order in bind must match.
     */
    public final RadioButton firstOptionButton;
    public final RadioButton secondOptionButton;
    public final FrameLayout secondOptionLayout;
    public final RadioButton thirdOptionButton;
    public final FrameLayout thirdOptionLayout;
    public final TextView firstOptionText;
    public final TextView secondOptionText;
    public final TextView thirdOptionText;
    public final TextView optionsSubtitle;
    public final TextView optionsTitle;
    /**
     * Nested binding wrapping the view found under R.id.header, created during bind rather than on
     * first use.
     */
    public final HeaderBinding2 header;

    private OptionsBinding2(FrameLayout rootView, RelativeLayout contentLayout, ToolbarItemBinding toolbar, TextView infoText, LinearLayout optionsContainer, FrameLayout firstOptionLayout, RadioButton firstOptionButton, RadioButton secondOptionButton, FrameLayout secondOptionLayout, RadioButton thirdOptionButton, FrameLayout thirdOptionLayout, TextView firstOptionText, TextView secondOptionText, TextView thirdOptionText, TextView optionsSubtitle, TextView optionsTitle, HeaderBinding2 header) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.infoText = infoText;
        this.optionsContainer = optionsContainer;
        this.firstOptionLayout = firstOptionLayout;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionButton = thirdOptionButton;
        this.thirdOptionLayout = thirdOptionLayout;
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
        this.thirdOptionText = thirdOptionText;
        this.optionsSubtitle = optionsSubtitle;
        this.optionsTitle = optionsTitle;
        this.header = header;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    // The names the document-choice screen reads these views under: driving licence, EEA id and
    // passport rows, the date-of-birth row with its text and error, and the continue text.
    public ToolbarItemBinding getToolbarBinding() { return toolbar; }
    public HeaderBinding2 getContentBinding() { return header; }
    /**
     * Option getters map by position: Driving returns the first button, Eea the second and
     * Passport the third, and each container getter returns the FrameLayout of the same position.
     */
    public RadioButton getRbDriving() { return firstOptionButton; }
    public RadioButton getRbEea() { return secondOptionButton; }
    public RadioButton getRbPassport() { return thirdOptionButton; }
    public FrameLayout getOptionOneContainer() { return firstOptionLayout; }
    public FrameLayout getOptionTwoContainer() { return secondOptionLayout; }
    public FrameLayout getOptionThreeContainer() { return thirdOptionLayout; }
    /**
     * These four return fields under different names: getHeaderRow gives contentLayout, getSpYear
     * gives infoText, getTvDobError gives optionsSubtitle and getTitleText gives optionsTitle.
     * Renaming or retyping one of those fields means updating its getter too.
     */
    public RelativeLayout getHeaderRow() { return contentLayout; }
    public TextView getSpYear() { return infoText; }
    public TextView getTvDobError() { return optionsSubtitle; }
    public TextView getTitleText() { return optionsTitle; }

    /**
     * Uses one nested if per required child. Each step stores the next id in id before searching,
     * so the shared throw can report exactly the child that came back null. Example: if
     * first_option_button is missing, id was last set to R.id.first_option_button, every later
     * lookup is skipped, and the message ends with id/first_option_button.
     */
    public static OptionsBinding2 bind(View view) {
        int id = R.id.content_layout;
        RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                // The toolbar is wrapped at once, before info_text is looked up, so any exception
                // from the nested bind leaves this method before later children are checked.
                ToolbarItemBinding toolbar = ToolbarItemBinding.bind(toolbarView);
                id = R.id.info_text;
                TextView infoText = ViewBindings.findChildViewById(view, id);
                if (infoText != null) {
                    id = R.id.options_container;
                    LinearLayout optionsContainer = ViewBindings.findChildViewById(view, id);
                    if (optionsContainer != null) {
                        id = R.id.first_option_layout;
                        FrameLayout firstOptionLayout = ViewBindings.findChildViewById(view, id);
                        if (firstOptionLayout != null) {
                            id = R.id.first_option_button;
                            RadioButton firstOptionButton = ViewBindings.findChildViewById(view, id);
                            if (firstOptionButton != null) {
                                id = R.id.second_option_button;
                                RadioButton secondOptionButton = ViewBindings.findChildViewById(view, id);
                                if (secondOptionButton != null) {
                                    id = R.id.second_option_layout;
                                    FrameLayout secondOptionLayout = ViewBindings.findChildViewById(view, id);
                                    if (secondOptionLayout != null) {
                                        id = R.id.third_option_button;
                                        RadioButton thirdOptionButton = ViewBindings.findChildViewById(view, id);
                                        if (thirdOptionButton != null) {
                                            id = R.id.third_option_layout;
                                            FrameLayout thirdOptionLayout = ViewBindings.findChildViewById(view, id);
                                            if (thirdOptionLayout != null) {
                                                id = R.id.first_option_text;
                                                TextView firstOptionText = ViewBindings.findChildViewById(view, id);
                                                if (firstOptionText != null) {
                                                    id = R.id.second_option_text;
                                                    TextView secondOptionText = ViewBindings.findChildViewById(view, id);
                                                    if (secondOptionText != null) {
                                                        id = R.id.third_option_text;
                                                        TextView thirdOptionText = ViewBindings.findChildViewById(view, id);
                                                        if (thirdOptionText != null) {
                                                            id = R.id.options_subtitle;
                                                            TextView optionsSubtitle = ViewBindings.findChildViewById(view, id);
                                                            if (optionsSubtitle != null) {
                                                                id = R.id.options_title;
                                                                TextView optionsTitle = ViewBindings.findChildViewById(view, id);
                                                                if (optionsTitle != null) {
                                                                    id = R.id.header;
                                                                    View headerView = ViewBindings.findChildViewById(view, id);
                                                                    if (headerView != null) {
                                                                        // As with the toolbar, the header view is wrapped
                                                                        // immediately, and the holder stores that binding
                                                                        // rather than the raw view.
                                                                        HeaderBinding2 header = HeaderBinding2.bind(headerView);
                                                                        // The root is cast to FrameLayout only after every
                                                                        // child is found; a root of another class throws
                                                                        // ClassCastException instead of the missing-view
                                                                        // exception.
                                                                        return new OptionsBinding2((FrameLayout)view, contentLayout, toolbar, infoText, optionsContainer, firstOptionLayout, firstOptionButton, secondOptionButton, secondOptionLayout, thirdOptionButton, thirdOptionLayout, firstOptionText, secondOptionText, thirdOptionText, optionsSubtitle, optionsTitle, header);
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

    public static OptionsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. Attaching
        // happens just below, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.options_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so the returned holder wraps the same root that is now a
        // child of parent.
        return bind(root);
    }
}
