package app.obteza;

import app.model.GarvoriaDetailsData;

/**
 * Host actions of the purchase flow: reset the entered details, clear the residency proof, take
 * changed details, clear the other person's details.
 */
public interface AddressCallback
{
    void resetGarvoriaDetails();

    void clearResidencyDetails(boolean isActive);

    void updateGarvoriaDetails(GarvoriaDetailsData data);

    void clearOtherPersonDetails();

    /** The railcard list screen has been shown. */
    void onScreenOpened();
}
