package app.injection5;

import androidx.lifecycle.Observer;

final class CountObserver implements Observer {
    public static final CountObserver INSTANCE = new CountObserver();

    public final void updateCount(int count) {
        BadgeCountStore.getCountFlow().setValue(count);
    }

    @Override
    public void onChanged(Object value) {
        // A null or non-numeric value throws here.
        updateCount(((Number) value).intValue());
    }
}
