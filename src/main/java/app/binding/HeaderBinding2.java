/*
 * Binds an inflated header layout rooted in a ConstraintLayout that holds two image views, a
 * LinearLayout, a RelativeLayout, five text views and one untyped view. bind searches for the ten
 * children in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. Only when all ten are present does it cast the root and build the instance. The many
 * alias getters add no state: each returns one of six fields, so screens that read the same view
 * under different names get the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class HeaderBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final RelativeLayout relativeLayout;
    public final AppCompatImageView secondImageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    /**
     * Kept as a plain View because bind looks it up without a cast, so any view class under that
     * id is accepted.
     */
    public final View plainView;

    private HeaderBinding2(ConstraintLayout rootView, AppCompatImageView imageView, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, AppCompatImageView secondImageView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, View plainView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.plainView = plainView;
    }

    /**
     * id is reassigned just before each lookup, so the exception below can name the child that was
     * absent. For example, if headerImage through headerThirdText are found but headerFourthText
     * is not, the message ends in id/headerFourthText and the last two lookups never run. The root
     * is cast to ConstraintLayout only in the constructor call, after all ten lookups succeed. A
     * root of another type therefore surfaces as ClassCastException, not as the missing-view
     * message.
     */
    public static HeaderBinding2 bind(View view) {
        int id = R.id.headerImage;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.headerLinearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.headerText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.headerRelativeLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.headerSecondImage;
                        AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (secondImageView != null) {
                            id = R.id.headerSecondText;
                            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (secondTextView != null) {
                                id = R.id.headerThirdText;
                                TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (thirdTextView != null) {
                                    id = R.id.headerFourthText;
                                    TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (fourthTextView != null) {
                                        id = R.id.headerFifthText;
                                        TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fifthTextView != null) {
                                            id = R.id.plainView;
                                            View plainView = ViewBindings.findChildViewById(view, id);
                                            if (plainView != null) {
                                                return new HeaderBinding2((ConstraintLayout) view, imageView, linearLayout, textView, relativeLayout, secondImageView, secondTextView, thirdTextView, fourthTextView, fifthTextView, plainView);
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
        // Reached from any failed lookup; getResourceName turns the int still held in id into its
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    // The names the garvoria purchase screens read these views under: the card icon, the card's
    // name, its terms icon, duration, price and the close panel.
    public AppCompatImageView getIcon() { return imageView; }
    /**
     * imageView is returned by getIcon, getIvHeaderIcon, getBadgeImage, getIconImage and
     * getCloseImage alike. Changing the field one alias returns affects only that name, not the
     * others.
     */
    public AppCompatImageView getIvHeaderIcon() { return imageView; }
    /**
     * textView backs six names: getLabel, getTvGarvoriaName, getGarvoriaNameText, getCardNameText,
     * getSubtitleText and getTitle.
     */
    public TextView getLabel() { return textView; }
    public TextView getTvGarvoriaName() { return textView; }
    /**
     * secondImageView backs eight names: getTermsIcon, getIvGarvoria, getGarvoriaIcon,
     * getCardImage, getGarvoriaImage, getInfoImage, getTopRow and getTermsButton.
     */
    public AppCompatImageView getTermsIcon() { return secondImageView; }
    public AppCompatImageView getIvGarvoria() { return secondImageView; }
    /**
     * secondTextView is returned by getYearText, getTvDuration, getDurationText and getTimeText.
     */
    public TextView getYearText() { return secondTextView; }
    public TextView getTvDuration() { return secondTextView; }
    /**
     * thirdTextView is returned by getPriceText, getTvPrice and getHeaderBinding.
     */
    public TextView getPriceText() { return thirdTextView; }
    public TextView getTvPrice() { return thirdTextView; }
    /**
     * relativeLayout is returned by getSelectPanel, getBtnClose, getCloseButton, getNoCardButton
     * and getDateText. A view keeps one click listener, so a listener set through one of these
     * names replaces one set through another.
     */
    public RelativeLayout getSelectPanel() { return relativeLayout; }
    public RelativeLayout getBtnClose() { return relativeLayout; }
    public AppCompatImageView getBadgeImage() { return imageView; }
    public AppCompatImageView getGarvoriaIcon() { return secondImageView; }
    public TextView getGarvoriaNameText() { return textView; }
    public TextView getDurationText() { return secondTextView; }
    public RelativeLayout getCloseButton() { return relativeLayout; }
    public AppCompatImageView getIconImage() { return imageView; }
    public TextView getCardNameText() { return textView; }
    public AppCompatImageView getCardImage() { return secondImageView; }
    public AppCompatImageView getGarvoriaImage() { return secondImageView; }
    public RelativeLayout getNoCardButton() { return relativeLayout; }
    public AppCompatImageView getCloseImage() { return imageView; }
    public AppCompatImageView getInfoImage() { return secondImageView; }
    // The names the railcard details screen reads them under: duration, price, name, the card
    // image that opens the terms, and the cancel panel.
    public TextView getTimeText() { return secondTextView; }
    /**
     * Yields the same price TextView as getTvPrice, a plain TextView and not a nested binding
     * object.
     */
    public TextView getHeaderBinding() { return thirdTextView; }
    public TextView getSubtitleText() { return textView; }
    public AppCompatImageView getTopRow() { return secondImageView; }
    /**
     * Returns the RelativeLayout shared with getBtnClose and getNoCardButton, not a text view.
     */
    public RelativeLayout getDateText() { return relativeLayout; }
    public TextView getTitle() { return textView; }
    /**
     * fourthTextView, fifthTextView, linearLayout and plainView have no alias, so callers reach
     * them only through the public fields.
     */
    public AppCompatImageView getTermsButton() { return secondImageView; }
}
