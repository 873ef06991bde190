/*
 * Three callbacks: toggle a loading state, close, and refresh.
 */
package app.navigation;

public interface NavigationCallbacks {
	void setLoading(boolean loading);
	void close();
	void refresh();
}
