/*
 * Screen callbacks for opening the payment page with a space count and total cost, dismissing, and
 * setting up the view.
 */
package app.bike.reservation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.navigation3.ViewCreatedListener;

public interface PaymentScreenListener extends ViewCreatedListener {
  void openPaymentPage(Context context, int amountOfSpaces, int totalCost);

  void dismiss();

  void setupView(View view, Bundle savedInstanceState, Context context);
}
