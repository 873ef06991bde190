/*
 * Drives the promo code entry screen. Once onViewCreated binds the layout, it wires the toolbar
 * close button, the clear button and the keyboard Done action either to the navigator or to the
 * input field. The binding is the state these share, so getPromoCode, setPromoCode and clearInput
 * work only after onViewCreated has run.
 */
package promocode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.firstgreatwestern.R;

import app.confirmation.ConfirmationCallback;
import app.ui.FadeTextWatcher;
import app.ui.binding2.PromoCodeBinding;

public class PromoCodePresenter implements PromoCodeView {

    private ConfirmationCallback navigator;
    private AppCompatActivity activity;
    /**
     * Null until onViewCreated binds the root view.
     */
    private PromoCodeBinding binding;

    public PromoCodePresenter(AppCompatActivity activity, ConfirmationCallback navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    private void onNavigationClick(View view) {
        navigator.dismiss();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return onImeDone(actionId);
    }

    private void onClearClicked(View view) {
        clearInput();
    }

    @Override
    public String getPromoCode() {
        // Surrounding whitespace is dropped, so an entry of "  SAVE10 " is returned as "SAVE10".
        return binding.promoCodeInput.getText().toString().trim();
    }

    public void clearInput() {
        binding.promoCodeInput.getText().clear();
    }

    /**
     * Only the Done action shows the confirmation and returns true to consume the event. Any other
     * action id returns false, so the keyboard handles it as usual.
     */
    public boolean onImeDone(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            navigator.showConfirmation();
            return true;
        }

        return false;
    }

    @Override
    public void setPromoCode(String promoCode) {
        binding.promoCodeInput.setText(promoCode);
    }

    @Override
    public void onViewCreated(View rootView, Bundle bundle) {

        binding = PromoCodeBinding.bind(rootView);

        // The title is set on the toolbar before the toolbar becomes the activity's action bar.
        binding.toolbar.setTitle(R.string.promo_code_title);
        activity.setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationContentDescription(R.string.content_description_cancel_promo_code);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        new FadeTextWatcher(binding.promoCodeInput, binding.clearInput);

        binding.promoCodeInput.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(textView, actionId, event));

        binding.clearInput.setOnClickListener(v -> onClearClicked(v));
    }
}
