/*
 * Provides a stateless ArgsMarker singleton for view models that take no arguments.
 */
package app.order.create

import app.ui.ArgsMarker

object NoArgs : ArgsMarker
