package tabs;

import v60.d_2;

public final class ScreenPresenterProvider implements d_2<Presenter>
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

    /**
     * Returns a new Presenter on every call; only the provider itself is a single instance.
     */
    @Override
    public Presenter get()
    {
        return createPresenter();
    }
}
