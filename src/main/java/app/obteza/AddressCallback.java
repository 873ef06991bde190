package app.obteza;

import app.model.GarvoriaDetailsData;

/**
 * Host actions: go back, toggle the loading state, show a dialog for the given details, dismiss.
 */
public interface AddressCallback
{
    void goBack();

    void setLoading(boolean loading);

    void showDialog(GarvoriaDetailsData data);

    void dismiss();
}
