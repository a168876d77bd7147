package app.navigation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes

/**
 * NavOptions stores special options for navigate actions
 */
class NavOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    @AnimRes @AnimatorRes val enterAnim: Int,
    @AnimRes @AnimatorRes val exitAnim: Int,
    @AnimRes @AnimatorRes val popEnterAnim: Int,
    @AnimRes @AnimatorRes val popExitAnim: Int
) {
    /**
     * Route of the destination to pop up to, if the options were built from a route.
     */
    private var popUpToRoute: String? = null

    /**
     * Creates options that pop up to [popUpToRoute]; the pop up ID is the hash of
     * the route created from it.
     */
    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        @AnimRes @AnimatorRes enterAnim: Int,
        @AnimRes @AnimatorRes exitAnim: Int,
        @AnimRes @AnimatorRes popEnterAnim: Int,
        @AnimRes @AnimatorRes popExitAnim: Int
    ) : this(
        singleTop,
        restoreState,
        RouteHasher.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // Set after delegation because the primary constructor only takes the derived ID. Kept so
        // equals and hashCode can tell route-based options apart.
        this.popUpToRoute = popUpToRoute
    }

    /**
     * Builder for constructing new instances of [NavOptions].
     */
    class OptionsBuilder {
        /**
         * Builder state. The -1 defaults are passed through to NavOptions unchanged when no setter
         * is called.
         */
        private var singleTop = false
        private var restoreState = false

        /**
         * Either this or popUpToRoute is in use. Each pop-up setter clears the other.
         */
        @IdRes
        private var popUpToId = -1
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
         * Holds the save-state flag passed to the pop-up setters, not whether to pop.
         */
        private var popUpTo = false
        private var inclusive = false

        /**
         * Set whether this navigation should restore a previous state.
         */
        fun setRestoreState(restoreState: Boolean): OptionsBuilder {
            this.restoreState = restoreState
            return this
        }

        /**
         * Set whether the destination should be launched single-top.
         * @param singleTop true to treat the destination like it had been matched
         */
        fun setSingleTop(singleTop: Boolean): OptionsBuilder {
            this.singleTop = singleTop
            return this
        }

        /**
         * Set the route of a destination to pop up to before navigating to this
         * destination. Any destination ID set before is cleared.
         * @param route the destination to pop up to
         * @param inclusive `true` to also pop up the given destination
         * @param popUpToSaveStateBoolean whether the back stack state of the popped
         * destinations should be saved
         */
        fun setPopUpToRoute(
            route: String,
            inclusive: Boolean,
            popUpToSaveStateBoolean: Boolean
        ): OptionsBuilder {
            popUpToRoute = route
            // Clears the ID so a route set later wins over an ID set earlier.
            popUpToId = -1
            // Stored under popUpTo and passed to NavOptions as popUpToSaveState.
            popUpTo = popUpToSaveStateBoolean
            this.inclusive = inclusive
            return this
        }

        /**
         * Set the destination ID of a destination to pop up to before navigating to this
         * destination. Any route set before is cleared.
         * @param destinationId the destination to pop up to
         * @param inclusive `true` to also pop up the given destination
         * @param popUpToSaveStateBoolean whether the back stack state of the popped
         * destinations should be saved; `false` by default
         */
        fun setPopUpToId(
            @IdRes destinationId: Int,
            inclusive: Boolean,
            popUpToSaveStateBoolean: Boolean = false
        ): OptionsBuilder {
            popUpToId = destinationId
            // Clears the route so build takes the ID branch.
            popUpToRoute = null
            popUpTo = popUpToSaveStateBoolean
            this.inclusive = inclusive
            return this
        }

        /**
         * Set an Animator or Animation resource ID representing the enter animation for
         * the launched destination.
         */
        fun setEnterAnim(@AnimRes @AnimatorRes enterAnim: Int): OptionsBuilder {
            this.enterAnim = enterAnim
            return this
        }

        /**
         * Set an Animator or Animation resource ID representing the exit animation for
         * the launched destination.
         */
        fun setExitAnim(@AnimRes @AnimatorRes exitAnim: Int): OptionsBuilder {
            this.exitAnim = exitAnim
            return this
        }

        /**
         * Set an Animator or Animation resource ID representing the enter animation when the
         * current destination is popped off the back stack.
         */
        fun setPopEnterAnim(@AnimRes @AnimatorRes popEnterAnim: Int): OptionsBuilder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        /**
         * Set an Animator or Animation resource ID representing the exit animation when the
         * current destination is popped off the back stack.
         */
        fun setPopExitAnim(@AnimRes @AnimatorRes popExitAnim: Int): OptionsBuilder {
            this.popExitAnim = popExitAnim
            return this
        }

        /**
         * @return a new NavOptions instance as configured by this Builder
         */
        fun build(): NavOptions {
            // A non-null route selects the route constructor. That constructor replaces popUpToId
            // with the hash of the route created from it.
            var route = popUpToRoute
            return if (route != null) {
                // Named arguments, because inclusive and save-state are listed in a different
                // order than the constructor declares them.
                NavOptions(
                    singleTop = singleTop,
                    restoreState = restoreState,
                    popUpToRoute = route,
                    popUpToSaveState = popUpTo,
                    popUpToInclusive = inclusive,
                    enterAnim = enterAnim,
                    exitAnim = exitAnim,
                    popEnterAnim = popEnterAnim,
                    popExitAnim = popExitAnim
                )
            } else NavOptions(
                singleTop,
                restoreState,
                popUpToId,
                inclusive,
                popUpTo,
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // Identical instances short-circuit. Otherwise only the exact same runtime class can be
        // equal.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val options = other as NavOptions
        // popUpToRoute is compared as well as popUpToId. Options built from a route therefore
        // differ from options built with the same ID but no route.
        return singleTop == options.singleTop && restoreState == options.restoreState && popUpToId == options.popUpToId && popUpToRoute == options.popUpToRoute && popUpToInclusive == options.popUpToInclusive && popUpToSaveState == options.popUpToSaveState && enterAnim == options.enterAnim && exitAnim == options.exitAnim && popEnterAnim == options.popEnterAnim && popExitAnim == options.popExitAnim
    }

    override fun hashCode(): Int {
        // Combines the same fields equals compares, so equal options hash alike. Example:
        // singleTop true and restoreState false give 31*1 + 0 = 31. With popUpToId -1 the next
        // step gives 31*31 - 1 = 960.
        var result = if (singleTop) 1 else 0
        result = 31 * result + if (restoreState) 1 else 0
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + if (popUpToInclusive) 1 else 0
        result = 31 * result + if (popUpToSaveState) 1 else 0
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }
}
