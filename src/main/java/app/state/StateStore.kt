package app.state

/**
 * The app-wide store that the app module provides; nothing reads values from it through the
 * graph, so it holds none yet.
 */
class StateStore
