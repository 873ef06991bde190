/*
 * View contract that can load a URL once its view exists.
 */
package app.navigation3;

public interface WebContentView extends ViewCreatedListener {
    void loadUrl(String url);
}
