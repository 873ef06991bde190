/*
 * Presenter that keeps at most one ProgressDialog reference. showProgressDialog tears down a
 * dialog that is still showing before creating a new one, and hideProgressDialog cancels,
 * dismisses and forgets it. Clicks on any view it listens to call refresh on the inherited
 * controller.
 */
package app.progressdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.navigation3.ControllerPresenter;
import app.payment.webview.PaymentWebViewContract;
import app.ticketing.UiUtils;

/**
 * viewContext comes from the created view, so showProgressDialog must not run before onViewCreated.
 */
public class ProgressDialogPresenter extends ControllerPresenter implements View.OnClickListener, ProgressDialogView
{
    private Context viewContext;
    private ProgressDialog progressDialog;

    protected final PaymentWebViewContract router;

    public ProgressDialogPresenter(Context context, PaymentWebViewContract router)
    {
        super(context, router);
        this.router = router;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState)
    {
        // The base setup runs before the view's Context is stored.
        super.onViewCreated(view, savedState);

        viewContext = view.getContext();
    }

    @Override
    public void onClick(View view)
    {
        controller.refresh();
    }

    @Override
    public void hideProgressDialog()
    {
        // A dialog that exists but is no longer showing is left untouched, and its reference is
        // kept.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showProgressDialog()
    {
        if (progressDialog != null && progressDialog.isShowing())

        {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressDialog = null;
        }

        // If a dialog that is not showing is still referenced, this assignment simply overwrites
        // it.
        progressDialog = UiUtils.createLoadingDialogDeprecated(viewContext, -1);
    }
}
