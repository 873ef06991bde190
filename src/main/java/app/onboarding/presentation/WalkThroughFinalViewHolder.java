/*
 * Binds the final onboarding slide's image, title, body and button text. For one fixed title it
 * also shows the done text and the what's-new text. The done text only calls the slide's click
 * listener. The action button calls that listener too, and then, for the same fixed title, opens
 * one of two activities depending on the stored login flag. SessionPrefs is created in bind, so
 * bind must run before either click handler can fire.
 */
package app.onboarding.presentation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity;
import com.selridex.myaccount.addrailcardmodule.SessionPrefs;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;

import app.ui.binding2.OnboardingSlideFinalBinding;

public class WalkThroughFinalViewHolder extends SlideViewHolder<WalkThroughFinalOnboardingSlide> {


    OnboardingSlideFinalBinding binding;
    /**
     * Created anew on every bind call and read by the action button handler.
     */
    SessionPrefs garvoRiaHelper;
    Context context;
    WalkThroughFinalViewHolder(OnboardingSlideFinalBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

    }

    private static void invokeButtonAction(WalkThroughFinalOnboardingSlide.OnClickListener clickListener, View view) {
        clickListener.onActionButtonClick();
    }

    private void handleDigitalGarvoriaClick(WalkThroughFinalOnboardingSlide.OnClickListener clickListener, WalkThroughFinalOnboardingSlide slide, View view) {
        // Runs for every title before the title check. With OnboardingPresentationImpl as the
        // listener, this triggers navigator.onRefresh.
        clickListener.onActionButtonClick();
        // The digital garvoria path is chosen by an exact trimmed title match. Changing the slide
        // title text disables it.
        if (slide.getTitle().trim().equals("In app Digital Braroza")) {
            // "true" is the string OnboardingPresentationImpl stores for a logged-in user. Any
            // other stored value takes the account-screen branch.
            if (garvoRiaHelper.getLogin().equals("true")) {
                Context context = binding.getRoot().getContext();
                Intent intent = new Intent(context, AddGarvoRiaViewssActivity.class);
                context.startActivity(intent);
            } else {
                // The add-card flag is stored before the account screen opens, so that screen can
                // read it on start.
                garvoRiaHelper.setAddCardBool(true);
                Context context = binding.getRoot().getContext();
                Intent intent = new Intent(context, MyAccountContainerActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Override
    void bind(WalkThroughFinalOnboardingSlide slide) {
        binding.image.setImageResource(slide.getImage());
        binding.title.setText(slide.getTitle());
        binding.body.setText(slide.getBody());
        binding.actionButton.setText(slide.getButtonText());

        garvoRiaHelper = new SessionPrefs(context);

        // Other final slides hide both texts. That also resets a recycled view that was last bound
        // to the matching title.
        if (slide.getTitle().trim().equals("In app Digital Braroza")) {
            binding.tvDone.setVisibility(View.VISIBLE);
            binding.tvWhatsNew.setVisibility(View.VISIBLE);
        } else {
            binding.tvDone.setVisibility(View.GONE);
            binding.tvWhatsNew.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind, so a recycled view never keeps handlers from
        // a previous slide.
        WalkThroughFinalOnboardingSlide.OnClickListener clickListener = slide.getClickListener();
        binding.tvDone.setOnClickListener(view -> invokeButtonAction(clickListener, view));
        binding.actionButton.setOnClickListener(view -> handleDigitalGarvoriaClick(clickListener, slide, view));
    }
}
