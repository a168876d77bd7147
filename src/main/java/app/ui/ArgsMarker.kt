package app.ui

/**
 * Marks the classes a screen's state is made of; BaseViewModel's state type is bounded by it.
 */
interface ArgsMarker
