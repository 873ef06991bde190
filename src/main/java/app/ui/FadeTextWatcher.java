package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.firstgreatwestern.R;

/**
 * This FadeTextWatcher fades a {@link View} in or out depending on the text of an {@link EditText}.
 *
 * The watcher registers itself on the given EditText.
 *
 * When the EditText is empty, a fade out animation will play. When not empty, a fade in animation will play.
 */
public class FadeTextWatcher implements TextWatcher {

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private View view;

    /**
     * Both animations are loaded once here and reused for every text change.
     */
    public FadeTextWatcher(EditText editText, View view) {
        this.view = view;

        fadeInAnimation = AnimationUtils.loadAnimation(editText.getContext(), R.anim.fade_in_300);
        fadeOutAnimation = AnimationUtils.loadAnimation(editText.getContext(), R.anim.fade_out_300);

        // Registering here means the caller only builds the watcher and never calls
        // addTextChangedListener itself.
        editText.addTextChangedListener(this);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming first means text made only of spaces counts as empty and hides the view.
        if (TextUtils.isEmpty(s.toString().trim())) {
            updateVisibility(false);
        } else {
            updateVisibility(true);
        }
    }

    private void updateVisibility(boolean isVisible) {
        // The visibility checks stop the animation restarting on each keystroke while the state
        // stays the same.
        if (isVisible && view.getVisibility() != View.VISIBLE) {
            // Made visible before the fade-in starts so the animation can be seen.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(fadeInAnimation);
        } else if (!isVisible && view.getVisibility() != View.INVISIBLE) {
            // The fade-out starts before the view becomes INVISIBLE; INVISIBLE, unlike GONE, keeps
            // the layout space.
            view.startAnimation(fadeOutAnimation);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void afterTextChanged(Editable s) {
    }
}
