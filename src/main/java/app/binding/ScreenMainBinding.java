/*
 * Binds the main screen layout: a FrameLayout root holding an included toolbar and twenty-nine
 * further views, namely buttons, text views, image views, a scroll view, and linear and constraint
 * layouts. inflate builds the hierarchy from its resource and passes the root to bind. bind
 * resolves the toolbar first through its own binding, then searches for the remaining children in
 * a fixed order, throwing for the first one that is absent. Alias getters return some of those
 * fields under the names screen code reads them by; they hold no state, so each alias and its
 * field are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ScreenMainBinding implements ViewBinding {

    /**
     * Not searched for like the children: it is the view passed to bind itself, exposed through
     * getRoot.
     */
    private final FrameLayout rootView;
    /**
     * Not a single view but the binding of an included layout. It is built by
     * ToolbarItemBinding.bind on the child found under R.id.toolbarItem, and the toolbar's inner
     * views are reached through this object.
     */
    public final ToolbarItemBinding toolbarItem;
    /**
     * Fields are declared in the same order bind looks the views up, which is also the
     * constructor's parameter order. Keeping the three in step makes it easy to check that each
     * found view lands in the right field.
     */
    public final LinearLayout linearLayout;
    public final Button button;
    public final Button secondButton;
    public final TextView textView;
    /**
     * Has no alias getter. Neither do the two image views, the second, third, sixth, seventh and
     * eighth LinearLayouts, the ninth to eleventh text views, the three ConstraintLayouts and
     * plainView, so callers use the public fields for these.
     */
    public final ScrollView scrollView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    /**
     * Comes from mainImage, as secondImageView comes from mainSecondImage. bind casts both to
     * AppCompatImageView, so any view under either id that is not one fails the cast.
     */
    public final AppCompatImageView imageView;
    public final AppCompatImageView secondImageView;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final TextView fifthTextView;
    public final LinearLayout fourthLinearLayout;
    public final LinearLayout fifthLinearLayout;
    public final LinearLayout sixthLinearLayout;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final LinearLayout seventhLinearLayout;
    public final TextView eighthTextView;
    public final LinearLayout eighthLinearLayout;
    public final TextView ninthTextView;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout secondConstraintLayout;
    public final TextView tenthTextView;
    public final TextView eleventhTextView;
    public final RelativeLayout relativeLayout;
    /**
     * Looked up without a cast, so any view class under the plainView id is accepted.
     */
    public final View plainView;
    public final ConstraintLayout thirdConstraintLayout;

    /**
     * Takes its arguments in lookup order. Many neighbouring parameters share a type, so swapping
     * two of them in the call in bind would still compile and would hand the wrong view to a
     * field.
     */
    private ScreenMainBinding(FrameLayout rootView, ToolbarItemBinding toolbarItem, LinearLayout linearLayout, Button button, Button secondButton, TextView textView, ScrollView scrollView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, AppCompatImageView imageView, AppCompatImageView secondImageView, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, TextView fifthTextView, LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout, TextView sixthTextView, TextView seventhTextView, LinearLayout seventhLinearLayout, TextView eighthTextView, LinearLayout eighthLinearLayout, TextView ninthTextView, ConstraintLayout constraintLayout, ConstraintLayout secondConstraintLayout, TextView tenthTextView, TextView eleventhTextView, RelativeLayout relativeLayout, View plainView, ConstraintLayout thirdConstraintLayout) {
        this.rootView = rootView;
        this.toolbarItem = toolbarItem;
        this.linearLayout = linearLayout;
        this.button = button;
        this.secondButton = secondButton;
        this.textView = textView;
        this.scrollView = scrollView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fifthTextView = fifthTextView;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.seventhLinearLayout = seventhLinearLayout;
        this.eighthTextView = eighthTextView;
        this.eighthLinearLayout = eighthLinearLayout;
        this.ninthTextView = ninthTextView;
        this.constraintLayout = constraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.relativeLayout = relativeLayout;
        this.plainView = plainView;
        this.thirdConstraintLayout = thirdConstraintLayout;
    }

    // The names the garvoria benefits screen reads these views under: toolbar, the two buy buttons,
    // the terms link, title/label/subtitle texts, the four benefit lines and their rows.
    public ToolbarItemBinding getToolbar() { return toolbarItem; }
    /**
     * button and secondButton are the first two Button lookups, mainButton and mainSecondButton.
     */
    public Button getPrimaryButton() { return button; }
    public Button getSecondaryButton() { return secondButton; }
    /**
     * Returns the view found under mainRelativeLayout, the last typed container looked up before
     * plainView.
     */
    public RelativeLayout getOverlayLayout() { return relativeLayout; }
    /**
     * The text getters map in order: getTitleText returns mainText, and getSubtitleText,
     * getLabelText, getFooterText, getValueText, getHintText, getStatusText and getValueLabel
     * return mainSecondText through mainEighthText. mainNinthText to mainEleventhText have no
     * alias.
     */
    public TextView getTitleText() { return textView; }
    public TextView getSubtitleText() { return secondTextView; }
    public TextView getLabelText() { return thirdTextView; }
    public TextView getFooterText() { return fourthTextView; }
    public TextView getValueText() { return fifthTextView; }
    public TextView getHintText() { return sixthTextView; }
    public TextView getStatusText() { return seventhTextView; }
    public TextView getValueLabel() { return eighthTextView; }
    /**
     * getTopPanel returns the first LinearLayout lookup, mainLinearLayout; getRowFour and
     * getRowFive return mainFourthLinearLayout and mainFifthLinearLayout.
     */
    public LinearLayout getTopPanel() { return linearLayout; }
    public LinearLayout getRowFour() { return fourthLinearLayout; }
    public LinearLayout getRowFive() { return fifthLinearLayout; }

    /**
     * Thirty lookups run in a fixed order, each nested inside the previous one's null check, and
     * the first null ends the chain. id is overwritten just before each lookup, so after a
     * fall-through it still holds the id that failed. For example, if every view up to
     * mainSeventhText is present but mainSeventhLinearLayout is not, the message names
     * mainSeventhLinearLayout and no later lookup runs.
     */
    public static ScreenMainBinding bind(View view) {
        int id = R.id.toolbarItem;
        // Taken as a plain View with no cast because it is the root of an included layout, which
        // is handed to its own binding rather than stored directly.
        View toolbarItemView = ViewBindings.findChildViewById(view, id);
        if (toolbarItemView != null) {
            // This nested bind runs before any other lookup in this screen. Anything it throws for
            // the toolbar's own children therefore propagates out of this method ahead of a
            // missing view further down the chain.
            ToolbarItemBinding toolbarItem = ToolbarItemBinding.bind(toolbarItemView);
            id = R.id.mainLinearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.mainButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.mainSecondButton;
                    Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (secondButton != null) {
                        id = R.id.mainText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.mainScrollView;
                            // findChildViewById searches all descendants of view, not only its
                            // direct children. Whether the views looked up after this one sit
                            // inside mainScrollView or another container does not change how they
                            // are found.
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = R.id.mainSecondText;
                                TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (secondTextView != null) {
                                    id = R.id.mainThirdText;
                                    TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (thirdTextView != null) {
                                        id = R.id.mainFourthText;
                                        TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fourthTextView != null) {
                                            id = R.id.mainImage;
                                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R.id.mainSecondImage;
                                                AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (secondImageView != null) {
                                                    id = R.id.mainSecondLinearLayout;
                                                    LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (secondLinearLayout != null) {
                                                        id = R.id.mainThirdLinearLayout;
                                                        LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (thirdLinearLayout != null) {
                                                            id = R.id.mainFifthText;
                                                            // This view is what getValueText returns. Its lookup
                                                            // falls between the third and fourth LinearLayouts,
                                                            // because the order interleaves text views and
                                                            // layouts instead of grouping them by type.
                                                            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (fifthTextView != null) {
                                                                id = R.id.mainFourthLinearLayout;
                                                                LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (fourthLinearLayout != null) {
                                                                    id = R.id.mainFifthLinearLayout;
                                                                    LinearLayout fifthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (fifthLinearLayout != null) {
                                                                        id = R.id.mainSixthLinearLayout;
                                                                        LinearLayout sixthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (sixthLinearLayout != null) {
                                                                            id = R.id.mainSixthText;
                                                                            TextView sixthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (sixthTextView != null) {
                                                                                id = R.id.mainSeventhText;
                                                                                TextView seventhTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (seventhTextView != null) {
                                                                                    id = R.id.mainSeventhLinearLayout;
                                                                                    LinearLayout seventhLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (seventhLinearLayout != null) {
                                                                                        id = R.id.mainEighthText;
                                                                                        TextView eighthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (eighthTextView != null) {
                                                                                            id = R.id.mainEighthLinearLayout;
                                                                                            LinearLayout eighthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (eighthLinearLayout != null) {
                                                                                                id = R.id.mainNinthText;
                                                                                                TextView ninthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (ninthTextView != null) {
                                                                                                    id = R.id.mainConstraintLayout;
                                                                                                    // The three ConstraintLayouts are inner containers
                                                                                                    // found like any other child. The root itself is a
                                                                                                    // FrameLayout and is cast only when the instance is
                                                                                                    // built.
                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (constraintLayout != null) {
                                                                                                        id = R.id.mainSecondConstraintLayout;
                                                                                                        ConstraintLayout secondConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (secondConstraintLayout != null) {
                                                                                                            id = R.id.mainTenthText;
                                                                                                            TextView tenthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tenthTextView != null) {
                                                                                                                id = R.id.mainEleventhText;
                                                                                                                TextView eleventhTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (eleventhTextView != null) {
                                                                                                                    id = R.id.mainRelativeLayout;
                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (relativeLayout != null) {
                                                                                                                        id = R.id.plainView;
                                                                                                                        // The plainView id name is also searched for by
                                                                                                                        // HeaderBinding2. Each binding searches only under
                                                                                                                        // the root it is given, so this lookup returns the
                                                                                                                        // view inside this screen.
                                                                                                                        View plainView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (plainView != null) {
                                                                                                                            id = R.id.mainThirdConstraintLayout;
                                                                                                                            ConstraintLayout thirdConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (thirdConstraintLayout != null) {
                                                                                                                                // Reached only when all thirty lookups have
                                                                                                                                // succeeded. Casting view to FrameLayout here throws
                                                                                                                                // ClassCastException for a root of another type, and
                                                                                                                                // only after all the searching is done.
                                                                                                                                return new ScreenMainBinding((FrameLayout) view, toolbarItem, linearLayout, button, secondButton, textView, scrollView, secondTextView, thirdTextView, fourthTextView, imageView, secondImageView, secondLinearLayout, thirdLinearLayout, fifthTextView, fourthLinearLayout, fifthLinearLayout, sixthLinearLayout, sixthTextView, seventhTextView, seventhLinearLayout, eighthTextView, eighthLinearLayout, ninthTextView, constraintLayout, secondConstraintLayout, tenthTextView, eleventhTextView, relativeLayout, plainView, thirdConstraintLayout);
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
        }
        // Shared by every failed lookup. getResourceName resolves id to its package:id/name
        // string, so a missing title text would give a message ending in id/mainText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the screen with attachToRoot set to false so that inflate returns the FrameLayout
     * root bind expects, using parent only for layout params. addView attaches the root only when
     * attachToParent is true, which then needs a non-null parent. The whole hierarchy, the toolbar
     * included, is created before bind checks it, so a missing view throws after inflation and, if
     * attachment was requested, after the root is already attached.
     */
    public static ScreenMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screenMainLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared as FrameLayout, narrower than the View that ViewBinding declares, so callers get
     * the root's real type without a cast. The toolbar's views are not reached from here but
     * through toolbarItem.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
