// Stand-in for the android-pdf-viewer library, which no registry serves: a view that renders each page of a PDF stream with Android's PdfRenderer, one below the other.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Reads and renders off the main thread, then shows the pages; a stream that isn't a PDF shows nothing. */
    private void load(InputStream stream) {
        // Every page is rendered up front into a bitmap as wide as the view (or the screen, before
        // layout), and a failure is only logged. The library instead draws pages on demand, with
        // zoom.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        File cacheDir = getContext().getCacheDir();
        new Thread(() -> {
            List<Bitmap> rendered = new ArrayList<>();
            File file = null;
            try {
                file = File.createTempFile("pdf", ".pdf", cacheDir);
                try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            rendered.add(bitmap);
                        }
                    }
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.e(TAG, "Could not render the PDF", e);
            } finally {
                if (file != null && !file.delete()) {
                    file.deleteOnExit();
                }
            }
            post(() -> show(rendered));
        }, "pdf-render").start();
    }

    private void show(List<Bitmap> rendered) {
        pages.removeAllViews();
        for (Bitmap bitmap : rendered) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public class Configurator {

        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            PDFView.this.load(stream);
        }
    }
}
