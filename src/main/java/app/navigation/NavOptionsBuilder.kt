package app.navigation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes

/**
 * DSL for constructing a new [NavOptions]
 */
class NavOptionsBuilder {
    /**
     * Animations are written straight into this builder by configureAnim. build only adds the
     * flags and pop-up target on top of them.
     */
    private val builder: NavOptions.OptionsBuilder = NavOptions.OptionsBuilder()
    /**
     * Whether the destination should be launched single-top.
     *
     * @see NavOptions.OptionsBuilder.setSingleTop
     */
    var singleTop = false

    /**
     * Whether this navigation should restore a previous state.
     *
     * @see NavOptions.OptionsBuilder.setRestoreState
     */
    private var restoreState = false

    /**
     * Used only when popUpToRoute is null. It stays -1 if nothing was set.
     */
    @IdRes
    private var popUpToId = -1

    /**
     * Route of the destination to pop up to; when set it is used instead of [popUpToId].
     */
    private var popUpToRoute: String? = null

    @AnimRes
    @AnimatorRes
    private var enterAnim = -1

    @AnimRes
    @AnimatorRes
    private var exitAnim = -1

    @AnimRes
    @AnimatorRes
    private var popEnterAnim = -1

    @AnimRes
    @AnimatorRes
    private var popExitAnim = -1

    /**
     * Whether the `popUpTo` destination should be popped from the back stack
     * as well.
     */
    private var popUpToInclusive = false

    /**
     * Whether this navigation should save the back stack state of
     * the destinations being popped.
     */
    private var popUpToSaveState = false

    /** @suppress */
    fun configureAnim(animBuilder: AnimBuilder.() -> Unit) {
        val anim = AnimBuilder()
        anim.apply(animBuilder)
        // Unset AnimBuilder values are written as given. A second call replaces all four
        // animations.
        builder.setEnterAnim(anim.enter).setExitAnim(anim.exit)
            .setPopEnterAnim(anim.popEnter).setPopExitAnim(anim.popExit)
    }

    /** @suppress */
    fun build(): NavOptions {
        builder.setSingleTop(singleTop)
        builder.setRestoreState(restoreState)
        // A set route takes precedence over popUpToId. The ID path runs only when no route is
        // stored.
        popUpToRoute?.let {
            builder.setPopUpToRoute(it, popUpToInclusive, popUpToSaveState)
        } ?: builder.setPopUpToId(popUpToId, popUpToInclusive, popUpToSaveState)
        return builder.build()
    }

    /**
     * Set the destination ID of a destination to pop up to before navigating to
     * this destination.
     * @param id the destination to pop up to, clearing all intervening
     * destinations.
     * @param popUpToBuilder builder block for setting PopUpToBuilder's `inclusive` or
     * `saveState` property to specify behavior for popUpTo.
     */
    fun popUpTo(
        @IdRes id: Int,
        popUpToBuilder: PopUpToBuilder.() -> Unit
    ) {
        // Must run before popUpToInclusive is assigned below, because setPopUpToId resets it to
        // false.
        setPopUpToId(id)
        setPopUpToRoute(null)
        val popUpToOptions = PopUpToBuilder()
        popUpToOptions.apply(popUpToBuilder)
        popUpToInclusive = popUpToOptions.inclusive
        popUpToSaveState = popUpToOptions.saveState
    }

    /**
     * Sets the destination ID to pop up to and resets [popUpToInclusive].
     */
    fun setPopUpToId(@IdRes id: Int) {
        popUpToId = id
        // Calling this after popUpTo drops the inclusive flag from that block.
        popUpToInclusive = false
    }

    // A null route leaves the current route unchanged.
    private fun setPopUpToRoute(route: String?) {
        if (route != null) {
            // Blank or empty routes fail with IllegalArgumentException. A null route is ignored.
            require(route.isNotBlank()) {
                "Cannot pop up to an empty route"
            }
            popUpToRoute = route
            popUpToInclusive = false
        }
    }
}
