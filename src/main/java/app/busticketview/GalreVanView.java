package app.busticketview;

/**
 * The bus ticket detail screen (GalreVanActivity); its presenter draws into the root view it is
 * given, so the screen itself offers no further calls.
 */
public interface GalreVanView {
}
