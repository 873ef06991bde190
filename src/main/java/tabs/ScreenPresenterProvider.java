/*
 * Dagger factory for Presenter: the factory itself is a single shared instance, but get and
 * createPresenter each build a new Presenter on every call.
 */
package tabs;

import dagger.internal.Factory;

public final class ScreenPresenterProvider implements Factory<Presenter>
{
    private static final ScreenPresenterProvider INSTANCE = new ScreenPresenterProvider();

    public static ScreenPresenterProvider getInstance()
    {
        return INSTANCE;
    }

    public static Presenter createPresenter()
    {
        return new Presenter();
    }

    @Override
    public Presenter get()
    {
        return createPresenter();
    }
}
