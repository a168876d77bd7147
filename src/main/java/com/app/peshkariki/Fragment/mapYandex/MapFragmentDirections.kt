/*
 * Builds navigation actions that lead away from the map screen, each carrying at most one
 * argument. Callers get a NavDirections from a companion factory. The private classes pair a fixed
 * action id from R.id with a Bundle that holds their one field under a fixed string key. A
 * navigation controller given that object reads the id to choose the route and the Bundle to fill
 * the destination's arguments, so each key must match the argument name the destination reads.
 */
package com.app.peshkariki.Fragment.mapYandex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

/**
 * The private constructor leaves the companion functions as the only entry point, and no instance
 * of the outer class is made.
 */
class MapFragmentDirections private constructor() {
  private data class ActionMapFragmentToCourierOrderDetailsFragment(
    public val orderId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_courierOrderDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so changing the returned Bundle never alters this
        // object's field.
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionMapFragmentToCheckMelviMexFragment(
    public val orderId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_checkMelviMexFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionMapFragmentToOrderFilterFragment(
    public val refresh: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_orderFilterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("refresh", this.refresh)
        return result
      }
  }

  private data class ActionMapFragmentToCheckOnlineAvatarFragment(
    public val photo: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_checkOnlineAvatarFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null photo is still stored under the key, as a null String value.
        result.putString("photo", this.photo)
        return result
      }
  }

  private data class ActionMapFragmentToRootFragment(
    public val bottomNavigationDestination: Int = -1
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_rootFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This is stored with putInt, so -1 travels as a real value rather than as a missing key.
        result.putInt("bottomNavigationDestination", this.bottomNavigationDestination)
        return result
      }
  }

  private data class ActionMapFragmentToCheckOnlineProfileFragment(
    public val isPhotoLoaded: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_checkOnlineProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isPhotoLoaded", this.isPhotoLoaded)
        return result
      }
  }

  public companion object {
    /**
     * refresh defaults to false, so a bare call sends false under the refresh key rather than
     * leaving it out.
     */
    public fun toOrderFilterFragment(refresh: Boolean = false): NavDirections =
        ActionMapFragmentToOrderFilterFragment(refresh)

    public fun toCourierOrderDetailsFragment(orderId: String): NavDirections =
        ActionMapFragmentToCourierOrderDetailsFragment(orderId)

    public fun toCheckMelviMexFragment(orderId: String): NavDirections =
        ActionMapFragmentToCheckMelviMexFragment(orderId)


    public fun toCheckOnlineProfileFragment(isPhotoLoaded: Boolean = false):
        NavDirections = ActionMapFragmentToCheckOnlineProfileFragment(isPhotoLoaded)

    public fun toCheckOnlineAvatarFragment(photo: String? = null): NavDirections =
        ActionMapFragmentToCheckOnlineAvatarFragment(photo)

    public fun toRootFragment(bottomNavigationDestination: Int): NavDirections =
        ActionMapFragmentToRootFragment(bottomNavigationDestination)
  }
}
