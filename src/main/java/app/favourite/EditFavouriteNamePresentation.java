/*
 * Drives the dialog in which a user renames a favourite stop. The caller runs bindViews with the
 * inflated layout, then setFavourite and setShowIdAsHint, and only then createDialog, which reads
 * the binding and the favourite to fill the name field. Pressing OK sends the trimmed text to the
 * FavouriteNameListener given at construction, while the externally set preferences field is
 * consulted when the field is tapped.
 */
package app.favourite;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;

import app.ui.binding2.FavouriteStopBinding;

import logging.Logger;

public class EditFavouriteNamePresentation {

    PreferencesManager preferences;
    private FavouriteStopBinding binding;
    private Context context;
    private FavouriteNameListener listener;
    private boolean showIdAsHint;
    private Favourite favourite;

    public EditFavouriteNamePresentation(Context context, FavouriteNameListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void onSaveClicked(DialogInterface dialogInterface, int which) {
        // The text is trimmed, so a blank field gives the listener an empty string.
        listener.onNameSaved(binding.nameInput.getText().toString().trim());
    }

    private void onFieldClicked(View view) {
        // For an id that preferences already holds as a favourite the tap does nothing; otherwise
        // the prefilled text is cleared so the user types from scratch.
        if (preferences.isFavourite(favourite.getId())) {
            return;
        } else {
            binding.nameInput.setText("");
        }
    }

    public AlertDialog createDialog(View view, ContextThemeWrapper themedContext) {
        AlertDialog alertDialog = new AlertDialog.Builder(themedContext)
                .setTitle(R.string.dialog_favourite_stops_title)
                .setPositiveButton(context.getString(android.R.string.ok), this::onSaveClicked)
                .setView(view)
                .create();

        alertDialog.show();

        // With showIdAsHint true the field stays empty and the id shows only as a hint; otherwise
        // it is prefilled with the custom name, or with the id when the custom name is null or
        // empty.
        if (showIdAsHint) {
            binding.nameInput.setHint(favourite.getId());
        } else {
            if (TextUtils.isEmpty(favourite.getCustomName())) {
                binding.nameInput.setText(favourite.getId());
            } else {
                binding.nameInput.setText(favourite.getCustomName());
            }
        }

        binding.nameInput.setOnClickListener(this::onFieldClicked);
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.tag("EditFavouriteNamePresentationImp").log("beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.tag("EditFavouriteNamePresentationImp").log("onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the user clears the field, or leaves only spaces, the id comes back as a
                // hint.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.nameInput.setHint(favourite.getId());
                }
            }
        });
        // Puts the cursor after the prefilled text.
        binding.nameInput.setSelection(binding.nameInput.length());
        return alertDialog;
    }

    public void bindViews(final View view, ContextThemeWrapper themedContext) {
        // Must run before createDialog and onSaveClicked, which both read binding.
        binding = FavouriteStopBinding.bind(view);
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public void setShowIdAsHint(boolean showIdAsHint) {
        this.showIdAsHint = showIdAsHint;
    }
}
