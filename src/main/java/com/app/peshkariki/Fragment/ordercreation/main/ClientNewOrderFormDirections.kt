/*
 * Builds the navigation actions that lead away from the client new-order form. Each companion
 * factory wraps its arguments in a private NavDirections object. That object's getActionId names
 * the action, and its getArguments packs the values into a Bundle under fixed keys. Navigation
 * reads the id and the Bundle when the object is handed to it, so an argument type that is neither
 * Parcelable nor Serializable fails at that point rather than when the action is built. The action
 * objects share no state, and their equals, hashCode and toString let them be compared and logged
 * by value.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, and the action
 * classes are private too, so callers only ever see NavDirections.
 */
class ClientNewOrderFormDirections private constructor() {
  /**
   * Carries the weight list and the selected index to the IxvoDor dialog, both held exactly as the
   * factory received them.
   */
  private data class ClientNewOrderToIxvoDorAction(
    public val weights: IntArray,
    public val indexOfSelection: Int
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_ixvoDorDialogFragment

    /**
     * The keys must match the argument names the destination reads; the order of the puts does not
     * matter because a Bundle is keyed.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("indexOfSelection", this.indexOfSelection)
        result.putIntArray("weights", this.weights)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing runtime classes means this action never equals an action of another class, even
      // with identical fields, such as the matching action from the form without registration.
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToIxvoDorAction

      // The array is compared by reference, while hashCode uses its content.
      if (weights != other.weights) return false
      if (indexOfSelection != other.indexOfSelection) return false

      return true
    }

    /**
     * Folds the fields together with the multiplier 31; for weights [1, 2] and index 3,
     * contentHashCode gives 31 × (31 × 1 + 1) + 2 = 994, then 31 × 994 + 3 = 30817.
     */
    public override fun hashCode(): Int {
      var result = weights.contentHashCode()
      result = 31 * result + indexOfSelection
      return result
    }

    /**
     * contentToString prints the array elements, so a log shows weights=[1, 2] rather than an
     * array identity.
     */
    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToIxvoDorDialogFragment(weights=" +
        "${weights.contentToString()}, indexOfSelection=${indexOfSelection})"
  }

  /**
   * Carries the start-point flag, the current location and the address to the location-change
   * screen.
   */
  private data class ClientNewOrderToLocationChangeAction(
    public val isStartPoint: Boolean,
    public val currentLocation: LocationResponse,
    public val address: OrderItemAddress
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_locationChangeFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isStartPoint", this.isStartPoint)
        // The test is on the declared class, not on the runtime object, so every call takes the
        // same branch; Parcelable is preferred when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(LocationResponse::class.java)) {
          result.putParcelable("currentLocation", this.currentLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationResponse::class.java)) {
          result.putSerializable("currentLocation", this.currentLocation as Serializable)
        } else {
          // Reached only if LocationResponse implements neither interface, and then on every
          // getArguments call rather than when the action is constructed.
          throw UnsupportedOperationException(LocationResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule for the address, under its own key, after the location has been written.
        if (Parcelable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(OrderItemAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToLocationChangeAction

      if (isStartPoint != other.isStartPoint) return false
      if (currentLocation != other.currentLocation) return false
      if (address != other.address) return false

      return true
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false; that seed is then multiplied by 31
     * before each object hash is added.
     */
    public override fun hashCode(): Int {
      var result = isStartPoint.hashCode()
      result = 31 * result + currentLocation.hashCode()
      result = 31 * result + address.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToLocationChangeFragment(isStartPoint=" +
        "${isStartPoint}, currentLocation=${currentLocation}, address=${address})"
  }

  /**
   * Carries the address and the date-time points to the date-time picker.
   */
  private data class ClientNewOrderToDateTimePickerAction(
    public val address: OrderItemAddress,
    public val dateTimeDots: Array<DateTimeDot>
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_dateTimePickerFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderItemAddress::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(OrderItemAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray only accepts this array because DateTimeDot is a Parcelable type, so
        // no runtime check is needed here.
        result.putParcelableArray("dateTimeDots", this.dateTimeDots)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToDateTimePickerAction

      if (address != other.address) return false
      // The array is compared by reference, while hashCode uses its content.
      if (dateTimeDots != other.dateTimeDots) return false

      return true
    }

    /**
     * The address hash is the seed, and the array is folded in by its contents, so two arrays
     * holding equal dots give the same hash.
     */
    public override fun hashCode(): Int {
      var result = address.hashCode()
      result = 31 * result + dateTimeDots.contentHashCode()
      return result
    }

    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToDateTimePickerFragment(address=${address}, " +
        "dateTimeDots=${dateTimeDots.contentToString()})"
  }

  /**
   * Carries the payment URL, an integer type and the order id to the web payment screen.
   */
  private data class ClientNewOrderToWebPaymentAction(
    public val url: String,
    public val type: Int,
    public val orderId: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_webPaymentFragment

    /**
     * All three values are written unconditionally, and url and orderId are non-null, so each key
     * always holds a value.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("url", this.url)
        result.putInt("type", this.type)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToWebPaymentAction

      if (url != other.url) return false
      if (type != other.type) return false
      if (orderId != other.orderId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + type
      result = 31 * result + orderId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToWebPaymentFragment(url=${url}, type=${type}, " +
        "orderId=${orderId})"
  }

  /**
   * Because oid defaults to null, this action can also be built with no argument at all.
   */
  private data class ClientNewOrderToAdditionalServicesAction(
    public val oid: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_additionalServicesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null oid is still written, so the destination finds the key present with a null value.
        result.putString("oid", this.oid)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToAdditionalServicesAction

      if (oid != other.oid) return false

      return true
    }

    /**
     * A null oid hashes to 0, so two actions built without an id share a hash and also compare
     * equal.
     */
    public override fun hashCode(): Int = oid?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToAdditionalServicesFragment(oid=${oid})"
  }

  /**
   * Carries a single OrderService to the GaldeTo dialog.
   */
  private data class ClientNewOrderToGaldeToAction(
    public val service: OrderService
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormFragment_to_galdeToDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The same declared-class test decides between putParcelable and putSerializable; a type
        // that is neither makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(OrderService::class.java)) {
          result.putParcelable("service", this.service as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderService::class.java)) {
          result.putSerializable("service", this.service as Serializable)
        } else {
          throw UnsupportedOperationException(OrderService::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ClientNewOrderToGaldeToAction

      if (service != other.service) return false

      return true
    }

    public override fun hashCode(): Int = service.hashCode()

    public override fun toString(): String =
        "ActionClientNewOrderFormFragmentToGaldeToDialogFragment(service=${service})"
  }

  /**
   * Each factory passes its arguments through unchanged and returns the private action typed as
   * NavDirections.
   */
  public companion object {
    /**
     * This destination takes no arguments, so the library's ActionOnlyNavDirections supplies the
     * action id with an empty argument Bundle.
     */
    public fun newOrderConfirmationAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clientNewOrderFormFragment_to_newOrderConfirmationFragment)

    public fun ixvoDorAction(weights: IntArray, indexOfSelection: Int): NavDirections =
        ClientNewOrderToIxvoDorAction(weights, indexOfSelection)

    public fun locationChangeAction(
      isStartPoint: Boolean,
      currentLocation: LocationResponse,
      address: OrderItemAddress,
    ): NavDirections = ClientNewOrderToLocationChangeAction(isStartPoint, currentLocation,
        address)

    public fun dateTimePickerAction(address: OrderItemAddress, dateTimeDots: Array<DateTimeDot>):
        NavDirections = ClientNewOrderToDateTimePickerAction(address, dateTimeDots)

    /**
     * Callers may omit orderId, and getArguments still writes that key.
     */
    public fun webPaymentAction(
      url: String,
      type: Int,
      orderId: String = "",
    ): NavDirections = ClientNewOrderToWebPaymentAction(url, type, orderId)

    /**
     * oid is nullable but has no default here, so callers must pass it, possibly as null.
     */
    public fun additionalServicesAction(oid: String?): NavDirections =
        ClientNewOrderToAdditionalServicesAction(oid)

    public fun galdeToAction(service: OrderService): NavDirections =
        ClientNewOrderToGaldeToAction(service)
  }
}
