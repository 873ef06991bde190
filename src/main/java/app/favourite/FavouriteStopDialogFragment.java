/*
 * Dialog fragment that lets the user rename a favourite stop and hands the result to a
 * FavouriteSaver. Builder.show puts the favourite and a first-time flag into the arguments, sets
 * the saver directly and marks the fragment retained. onCreateDialog builds a Dagger subcomponent
 * around this fragment, which injects an EditFavouriteNamePresentation whose listener is this
 * fragment, feeds it the arguments and returns its dialog. The OK button then comes back through
 * onNameSaved.
 */
package app.favourite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentManager;

import app.ui.binding2.FavouriteStopBinding;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.persistence.Favourite;

public class FavouriteStopDialogFragment extends AppCompatDialogFragment implements FavouriteNameListener {

    EditFavouriteNamePresentation presentation;

    private Favourite favourite;

    private ContextThemeWrapper themedContext;
    private boolean favouritedFirstTime;
    private FavouriteSaver saver;

    private void injectDependencies() {
        App.getInstance().getAppComponent()
                .plus(new FavouriteStopModule(this))
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to come first because presentation stays null until the subcomponent fills
        // it.
        injectDependencies();
        // The same themed wrapper serves the inflater and the AlertDialog builder, so layout and
        // dialog share the FavouriteStopAlertDialogInternal style.
        themedContext = new ContextThemeWrapper(getActivity(), R.style.FavouriteStopAlertDialogInternal);
        LayoutInflater localInflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        FavouriteStopBinding binding = FavouriteStopBinding.inflate(localInflater);

        presentation.bindViews(binding.getRoot(), themedContext);

        Bundle args = getArguments();
        // Expects the arguments Builder.show writes; these keys must match the ones used there.
        favourite = (Favourite) args.getSerializable("favourite_stop");
        favouritedFirstTime = args.getBoolean("favourited_first_time");
        presentation.setFavourite(favourite);
        presentation.setShowIdAsHint(favouritedFirstTime);
        return presentation.createDialog(binding.getRoot(), themedContext);
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops the view teardown on a
        // configuration change from dismissing the dialog and removing the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onNameSaved(String newName) {
        // Sets the new name on the favourite read in onCreateDialog before passing that same
        // object on.
        favourite.setCustomName(newName);
        // saver is set only by setSaver, not kept in the arguments Bundle; the retained instance
        // keeps it across rotation, but it is null after the process is restored.
        if (saver != null) {
            saver.saveFavourite(favourite);
        }
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private Favourite favourite;
        private boolean favouritedFirstTime;
        private FavouriteSaver saver;

        public Builder(FragmentManager fragmentManager, FavouriteSaver saver, Favourite favourite) {
            this.fragmentManager = fragmentManager;
            this.saver = saver;
            this.favourite = favourite;
        }

        public void show() {
            Bundle args = new Bundle();
            FavouriteStopDialogFragment fragment = new FavouriteStopDialogFragment();
            fragment.setSaver(saver);
            fragment.setRetainInstance(true);
            args.putSerializable("favourite_stop", favourite);
            args.putBoolean("favourited_first_time", favouritedFirstTime);
            fragment.setArguments(args);
            fragment.show(fragmentManager, "");
        }

        /**
         * favouritedFirstTime defaults to false, which prefills the field with the name instead of
         * showing the id as a hint.
         */
        public Builder setFavouritedFirstTime(boolean favouritedFirstTime) {
            this.favouritedFirstTime = favouritedFirstTime;
            return this;
        }
    }

    public void setSaver(FavouriteSaver saver) {
        this.saver = saver;
    }
}
