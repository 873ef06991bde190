/*
 * Static helpers for the soft keyboard, short text trimming and simple dialogs. The three message
 * dialogs share one pattern: build an AlertDialog, set its title and message, add an OK button
 * that only dismisses, then show it at once. createLoadingDialog returns a shown, non-cancelable
 * progress dialog whose look comes from a custom layout.
 */
package app.ticketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.firstgreatwestern.R;

public class UiUtils {

    /**
     * A null field or a missing input service does nothing.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Keeps the last four characters, so 1234567890 gives 7890; text of four or fewer characters
     * is returned unchanged, and null throws.
     */
    public static String lastFourChars(String text) {
        String result = text;
        if (text.length() > 4) {
            result = text.substring(text.length() - 4);
        }
        return result;

    }

    /**
     * Unlike hideKeyboard there are no null checks here; SHOW_IMPLICIT makes this an implicit
     * request for the keyboard.
     */
    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showErrorDialog(Context activity, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The title is a fixed English string, while showAttentionDialog reads its title from
        // resources.
        alertDialog.setTitle("Error");
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }


    public static void showAttentionDialog(Context activity, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(R.string.attention));
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    /**
     * Takes the title from the caller; message and button behave as in the other dialogs.
     */
    public static void showDialog(Context activity, String message, String title) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    public static ProgressDialog createLoadingDialog(Context activity) {
        ProgressDialog progress = new ProgressDialog(activity);
        try {
            // Showing can fail with BadTokenException when the context's window is no longer
            // valid; the exception is swallowed, and the dialog is still configured and returned.
            progress.show();
        } catch (WindowManager.BadTokenException e) {

        }
        // Back presses and outside touches cannot dismiss it, so the caller must dismiss it.
        progress.setCancelable(false);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Set after show(), this replaces the default progress content with the custom layout on a
        // transparent window background.
        progress.setContentView(R.layout.loading_progress_layout);
        return progress;
    }

    /** @deprecated Use {@link #createLoadingDialog(Context)} instead. */
    @Deprecated
    public static ProgressDialog createLoadingDialogDeprecated(Context activity, int requestCode) {
        return createLoadingDialog(activity);
    }

}
