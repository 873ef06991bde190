/*
 * Holds a LayoutInflater built from the given context and the parent ViewGroup. It also keeps the
 * DatePickerListener passed to setListener, and each call replaces the previous one.
 */
package app.inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ralbevio.DatePickerListener;

public class InflaterViewHolder implements ListenerSetter {
    private LayoutInflater inflater;
    private ViewGroup parent;
    private DatePickerListener listener;

    public InflaterViewHolder(Context context, ViewGroup parent) {
        this.inflater = LayoutInflater.from(context);
        this.parent = parent;
    }

    @Override
    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }
}
