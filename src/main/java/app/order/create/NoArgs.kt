package app.order.create

import base.ArgsMarker

/**
 * Stateless argument marker for view models that take no navigation arguments.
 */
object NoArgs : ArgsMarker
