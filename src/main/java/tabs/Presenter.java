/*
 * Holds one TabsView and forwards the first-tab, second-tab and close requests to it, doing
 * nothing while no view is set. setView replaces the view, publish does nothing, and attachView
 * defers to the PagerPresenter default method.
 */
package tabs;

public final class Presenter implements PagerPresenter
{
    private TabsView view;

    @Override
    public void showFirstTab()
    {
        TabsView view = getView();
        if (view != null)
        {
            view.showFirstTab();
        }
    }

    @Override
    public void showSecondTab()
    {
        TabsView view = getView();
        if (view != null)
        {
            view.showSecondTab();
        }
    }

    public TabsView getView()
    {
        return this.view;
    }

    @Override
    public void publish()
    {
        // NO-OP
    }

    @Override
    public void setView(TabsView view)
    {
        this.view = view;
    }

    @Override
    public void onCloseRequested()
    {
        // A close request reaches the view as onBackRequested.
        TabsView view = getView();
        if (view != null)
        {
            view.onBackRequested();
        }
    }

    @Override
    public void attachView(TabsView view)
    {
        PagerPresenter.super.attachView(view);
    }
}
