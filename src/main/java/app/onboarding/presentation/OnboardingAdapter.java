/*
 * Supplies onboarding slide pages to a recycling pager adapter from an internal list that
 * addSlides appends to. getView either reuses a recycled view and the holder stored in its tag, or
 * inflates a layout chosen by the slide's type, then binds the slide to that holder.
 * WALK_THROUGH_FINAL gets the final-slide layout and holder, and every other type gets the plain
 * one. The view type numbers come from the slide type enum, and isFinalSlide lets the presentation
 * react when the last page is reached.
 */
package app.onboarding.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.OnboardingSlideType;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.OnboardingSlideBinding;
import app.ui.binding2.OnboardingSlideFinalBinding;

public class OnboardingAdapter extends com.jakewharton.salvage.RecyclingPagerAdapter
{
    private final List<BaseOnboardingSlide> slides = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Kept only to hand to WalkThroughFinalViewHolder, which builds its SessionPrefs from it.
     */
    Context context;

    public OnboardingAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.slides.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type number is the enum ordinal, so reordering OnboardingSlideType renumbers the
        // types. getViewTypeCount() returns the enum size to match.
        return this.slides.get(position).getType().ordinal();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final BaseOnboardingSlide slide = this.slides.get(position);

        SlideViewHolder viewHolder;
        View view = convertView;

        if (view != null) {
            // The cast assumes the recycled view carries a holder created for the same slide type,
            // which is what the per-type view numbering is for.
            viewHolder = (SlideViewHolder<BaseOnboardingSlide>) view.getTag();
        } else {
            switch (slide.getType()) {

                case WALK_THROUGH_FINAL:
                    OnboardingSlideFinalBinding onboardingSlideFinalBinding = OnboardingSlideFinalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    view = onboardingSlideFinalBinding.getRoot();
                    viewHolder = new WalkThroughFinalViewHolder(onboardingSlideFinalBinding, context);

                    break;

                // Any type other than WALK_THROUGH_FINAL, including enum constants added later,
                // falls back to the plain slide layout.
                default:
                    final OnboardingSlideBinding binding = OnboardingSlideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    view = binding.getRoot();
                    viewHolder = new WalkThroughViewHolder(binding);

                    break;
            }
        }

        // Storing the holder in the tag is what lets a later call with this view as convertView
        // skip inflation.
        view.setTag(viewHolder);
        // bind is called through the raw holder type, so the holder's own bind casts the slide to
        // its class. A WALK_THROUGH_FINAL slide that is not a WalkThroughFinalOnboardingSlide
        // would throw ClassCastException here.
        viewHolder.bind(slide);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return OnboardingSlideType.values().length;
    }

    public void addSlides(List<BaseOnboardingSlide> slides) {
        // Appends rather than replaces, so calling this twice shows both lists in sequence.
        this.slides.addAll(slides);
        this.notifyDataSetChanged();
    }

    public boolean isFinalSlide(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return this.slides.get(position).getType() == OnboardingSlideType.WALK_THROUGH_FINAL;
    }
}
