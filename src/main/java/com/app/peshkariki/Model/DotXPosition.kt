/*
 * Pairs a DotX with a LatLng and an inCluster flag, false by default.
 */
package com.app.peshkariki.Model

import com.google.android.gms.maps.model.LatLng

data class DotXPosition(
    val dot: DotX,
    val position: LatLng,
    val inCluster: Boolean = false
)
