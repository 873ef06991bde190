/*
 * Dagger Factory for Picasso. get() resolves a Context from its provider and passes it to
 * AppModule.providePicasso, then rejects a null result. The factory stores neither the Context nor
 * the Picasso, so each get() asks the module again.
 */
package app.di4;

import android.content.Context;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoFactory implements Factory<Picasso> {
    private final AppModule module;
    /**
     * Lazily resolved; the Context is fetched only inside createProvided.
     */
    private final Provider<Context> context;

    public PicassoFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.context = provider;
    }

    public static PicassoFactory create(AppModule module, Provider<Context> context) {
        return new PicassoFactory(module, context);
    }

    public static Picasso createProvided(AppModule module, Provider<Context> context) {
        // context.get() is called before providePicasso, so any failure in resolving the Context
        // surfaces first.
        return providePicasso(module, context.get());
    }

    public static Picasso providePicasso(AppModule appModule, Context context) {
        Picasso picasso = appModule.providePicasso(context);
        // A null Picasso from the module raises NullPointerException here.
        Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }

    @Override
    public Picasso get() {
        return createProvided(this.module, this.context);
    }
}
