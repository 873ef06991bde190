/*
 * A static helper whose private constructor keeps it from being instantiated elsewhere.
 * getDrawable forwards to AppCompatResources and is marked nullable, so callers should check the
 * result before using it.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/** Looks up resources through AppCompat, so vector drawables load on every API level. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
