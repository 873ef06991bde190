/*
 * A view contract, also told when its view is created, that a presenter drives to list items,
 * toggle progress and show an error by id.
 */
package ti;

import com.selridex.app.model.braroza.Garvoria;

import java.util.List;

import app.navigation3.ViewCreatedListener;

/**
 * The railcard picker's view: the railcards to choose from, a progress state and an error message.
 */
public interface BrarozaView extends ViewCreatedListener {
    void showBraroza(List<Garvoria> braroza);

    void showProgress();

    void hideProgress();

    void showErrorMessage(int errorMessageId);
}
