/*
 * Binds the pdf_viewer layout, whose RelativeLayout root holds a FrameLayout container, a PDFView
 * and a ProgressBar. inflate creates the layout and bind checks for the three children in that
 * order, returning a holder only when all are found and otherwise throwing with the first absent
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for LayoutIds.pdf_viewer
 *
 */
public final class PdfViewerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout containerLayout;

  public final PDFView pdfView;

  public final ProgressBar progressBar;

  private PdfViewerBinding(RelativeLayout rootView, FrameLayout containerLayout, PDFView pdfView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PdfViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the root gets the parent's layout params, then attaches only when
    // asked.
    View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfViewerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new PdfViewerBinding((RelativeLayout) rootView, containerLayout, pdfView, progressBar);
    }
    // Only a break reaches this line; it reports the resource name of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
