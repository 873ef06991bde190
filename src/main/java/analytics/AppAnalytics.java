package analytics;

/**
 * The app-wide analytics handle injected into screens as their navigation helper; the screens
 * that take it call no member on it.
 */
public interface AppAnalytics {
}
