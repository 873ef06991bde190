package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class XferPaint extends Paint {

    public XferPaint() {
        super();
    }

    /**
     * Create a new paint with the specified flags.
     *
     * @param flags The initial flag bits for the paint
     */
    public XferPaint(int flags) {
        super(flags);
    }

    /**
     * Transfer mode for this paint
     * @param mode The PorterDuff mode corresponding to this paint
     */
    public XferPaint(PorterDuff.Mode mode) {
        super();
        // The mode is wrapped in a new PorterDuffXfermode, so each paint gets its own transfer
        // mode object.
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public XferPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * This is a no-op, so locales passed here never reach the underlying Paint.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
        // Locale changes are ignored.
    }
}
