package app.account.ui;

import app.garvoria.GarvoriaEntity;

/**
 * Displays the garvoria passed in.
 */
public interface PaymentSetupView {

	void showGarvoria(GarvoriaEntity garvoria);

}
