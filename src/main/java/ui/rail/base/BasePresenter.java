/*
 * A single-method contract; each rail presenter decides how its running work is dropped.
 */
package ui.rail.base;

/**
 * Presenter contract of the rail screens: cancel drops the request the presenter is running.
 */
public interface BasePresenter {
    void cancel();
}
