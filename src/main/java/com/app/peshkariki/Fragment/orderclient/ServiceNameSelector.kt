package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.Model.Services

/**
 * Maps a service object to its human-readable name
 */
object ServiceNameSelector : Function1<Services, CharSequence> {
    /**
     * Used where a list of services is joined into display text.
     */
    override fun invoke(it: Services): CharSequence = it.name
}
