package tabs;

/**
 * Forwards lifecycle calls to the attached view. Before attachView, or after attaching null, they
 * do nothing.
 */
public final class Presenter implements PagerPresenter
{
    private TabsView view;

    @Override
    public void onStart()
    {
        TabsView view = getView();
        if (view != null)
        {
            view.onStart();
        }
    }

    @Override
    public void onRefresh()
    {
        TabsView view = getView();
        if (view != null)
        {
            view.onRefresh();
        }
    }

    public TabsView getView()
    {
        return this.view;
    }

    /**
     * The view reference is kept here, so later calls still reach it.
     */
    @Override
    public void onDestroy()
    {
        // NO-OP
    }

    @Override
    public void attachView(TabsView view)
    {
        this.view = view;
    }

    @Override
    public void onStop()
    {
        TabsView view = getView();
        if (view != null)
        {
            view.onStop();
        }
    }

    @Override
    public void bindView(TabsView view)
    {
        ViewAttacher.attachView(this, view);
    }
}
