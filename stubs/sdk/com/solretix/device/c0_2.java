/*
 * Stand-in for the Cardinal Mobile SDK's challenge dialog (3-D Secure, under the renamed name the app
 * gives it), which no registry serves. It asks for the one-time passcode that the card's issuer sent,
 * sends it to the issuer through the payment gateway (app.payment3.PaymentGateway: the backend
 * replacement) and hands the issuer's verdict to the options' listener; Cancel, or leaving the
 * dialog, cancels the challenge.
 */
package com.solretix.device;

import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.cardinal.CardinalOptions;
import app.payment3.PaymentGateway;

public class c0_2 extends Dialog {

    private final CardinalOptions options;
    private boolean answered;

    public c0_2(FragmentActivity activity, CardinalOptions options) {
        super(activity);
        this.options = options;
        EditText passcode = new EditText(activity);
        passcode.setInputType(InputType.TYPE_CLASS_NUMBER);
        passcode.setHint("One-time passcode");
        Button submit = new Button(activity);
        submit.setText("Submit");
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        TextView message = new TextView(activity);
        message.setText("Enter the passcode your card issuer sent you to confirm this payment.");
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(message);
        content.addView(passcode);
        content.addView(submit);
        content.addView(cancel);
        setContentView(content);
        setTitle("Verify your payment");
        submit.setOnClickListener(v -> validate(passcode.getText().toString()));
        cancel.setOnClickListener(v -> cancel());
        setOnCancelListener(d -> answer("CANCEL"));
    }

    private void validate(String passcode) {
        JSONObject body = new JSONObject();
        try {
            body.put("transaction-id", options.getTransactionId()).put("passcode", passcode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PaymentGateway.post("Payment/threedsecure/authenticate", body, data -> answer(data.optString("action-code", "ERROR")), e -> answer("ERROR"));
    }

    private void answer(String actionCode) {
        if (answered) {
            return;
        }
        answered = true;
        dismiss();
        options.getListener().onValidated(actionCode);
    }
}
