/*
 * Builds the navigation actions that lead away from the order form used without registration. Each
 * companion factory returns a private NavDirections object whose action id starts from that form.
 * Its getArguments writes the same keys as the registered form's actions, so a destination the two
 * forms share reads both alike. The additional-services action instead targets that screen's
 * variant for users without registration. The objects hold no state beyond their constructor
 * values.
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
 * The private constructor keeps the class itself from being created; all use goes through the
 * companion object.
 */
class WithoutRegistrationDirections private constructor() {
  /**
   * Carries the weight list and the selected index from this form to the IxvoDor dialog.
   */
  private data class WithoutRegistrationToIxvoDorAction(
    public val weights: IntArray,
    public val indexOfSelection: Int
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_ixvoDorDialogFragment

    /**
     * Writes the same two keys as the registered form's version, so the dialog needs no knowledge
     * of which form opened it.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("indexOfSelection", this.indexOfSelection)
        result.putIntArray("weights", this.weights)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Because runtime classes are compared, an action from the registered form with the same
      // fields still compares unequal to this one.
      if (other == null || this::class != other::class) return false

      other as WithoutRegistrationToIxvoDorAction

      // The array is compared by reference, while hashCode uses its content.
      if (weights != other.weights) return false
      if (indexOfSelection != other.indexOfSelection) return false

      return true
    }

    /**
     * Hashes the array by content; for weights [4] and index 0, contentHashCode is 31 × 1 + 4 =
     * 35, and the result is 31 × 35 + 0 = 1085.
     */
    public override fun hashCode(): Int {
      var result = weights.contentHashCode()
      result = 31 * result + indexOfSelection
      return result
    }

    /**
     * Prints the array elements through contentToString, so two logged actions can be told apart
     * by their weights.
     */
    public override fun toString(): String =
        "ActionClientNewOrderFormWithoutRegistrationFragmentToIxvoDorDialogFragment(" +
        "weights=${weights.contentToString()}, indexOfSelection=${indexOfSelection})"
  }

  /**
   * Carries the start-point flag, the current location and the address from this form to the
   * location-change screen.
   */
  private data class WithoutRegistrationToLocationChangeAction(
    public val isStartPoint: Boolean,
    public val currentLocation: LocationResponse,
    public val address: OrderItemAddress
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_locationChangeFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isStartPoint", this.isStartPoint)
        // The choice rests on LocationResponse's declared class, so it is fixed for all calls, and
        // Parcelable wins over Serializable.
        if (Parcelable::class.java.isAssignableFrom(LocationResponse::class.java)) {
          result.putParcelable("currentLocation", this.currentLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationResponse::class.java)) {
          result.putSerializable("currentLocation", this.currentLocation as Serializable)
        } else {
          // Thrown from getArguments, not from the factory, so a bad argument type only surfaces
          // when navigation asks for the Bundle.
          throw UnsupportedOperationException(LocationResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The address goes through the same test under its own key, after the location has been
        // written.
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

      other as WithoutRegistrationToLocationChangeAction

      if (isStartPoint != other.isStartPoint) return false
      if (currentLocation != other.currentLocation) return false
      if (address != other.address) return false

      return true
    }

    /**
     * The Boolean seed is 1231 or 1237, and each later field is added after multiplying the
     * running value by 31.
     */
    public override fun hashCode(): Int {
      var result = isStartPoint.hashCode()
      result = 31 * result + currentLocation.hashCode()
      result = 31 * result + address.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionClientNewOrderFormWithoutRegistrationFragmentToLocationChangeFragment(" +
        "isStartPoint=${isStartPoint}, currentLocation=${currentLocation}, address=${address})"
  }

  /**
   * Carries the address and the date-time points from this form to the date-time picker.
   */
  private data class WithoutRegistrationToDateTimePickerAction(
    public val address: OrderItemAddress,
    public val dateTimeDots: Array<DateTimeDot>
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_dateTimePickerFragment

    /**
     * A Parcelable address is stored with putParcelable and a Serializable one with
     * putSerializable; any other type throws.
     */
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
        // The array goes in as a Parcelable array, which the compiler only allows because
        // DateTimeDot is Parcelable.
        result.putParcelableArray("dateTimeDots", this.dateTimeDots)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as WithoutRegistrationToDateTimePickerAction

      if (address != other.address) return false
      // The array is compared by reference, while hashCode uses its content.
      if (dateTimeDots != other.dateTimeDots) return false

      return true
    }

    /**
     * The address hash is the seed, and the dots are hashed by content rather than by array
     * identity.
     */
    public override fun hashCode(): Int {
      var result = address.hashCode()
      result = 31 * result + dateTimeDots.contentHashCode()
      return result
    }

    public override fun toString(): String =
        "ActionClientNewOrderFormWithoutRegistrationFragmentToDateTimePickerFragment(address=" +
        "${address}, dateTimeDots=${dateTimeDots.contentToString()})"
  }

  /**
   * Points at the registration-free variant of the additional-services screen, and oid defaults to
   * null.
   */
  private data class WithoutRegistrationToAdditionalServicesAction(
    public val oid: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_additionalServicesWithoutRegistrationFragment

    /**
     * Even when oid is null it is written, so the key is always present in the Bundle.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("oid", this.oid)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as WithoutRegistrationToAdditionalServicesAction

      if (oid != other.oid) return false

      return true
    }

    /**
     * A null oid hashes to 0; any other value uses the string's own hash.
     */
    public override fun hashCode(): Int = oid?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionClientNewOrderFormWithoutRegistrationFragmentToAdditionalServicesWithoutRegistrationFragment(oid=${oid})"
  }

  /**
   * Carries a single OrderService from this form to the GaldeTo dialog.
   */
  private data class WithoutRegistrationToGaldeToAction(
    public val service: OrderService
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_galdeToDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first on the declared class, then Serializable, and the result is
        // the same for every call.
        if (Parcelable::class.java.isAssignableFrom(OrderService::class.java)) {
          result.putParcelable("service", this.service as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderService::class.java)) {
          result.putSerializable("service", this.service as Serializable)
        } else {
          // A service type that is neither Parcelable nor Serializable makes every getArguments
          // call throw here.
          throw UnsupportedOperationException(OrderService::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as WithoutRegistrationToGaldeToAction

      if (service != other.service) return false

      return true
    }

    /**
     * The hash comes from the one field, which matches equals comparing only that field.
     */
    public override fun hashCode(): Int = service.hashCode()

    public override fun toString(): String =
        "ActionClientNewOrderFormWithoutRegistrationFragmentToGaldeToDialogFragment(service=${service})"
  }

  /**
   * Each factory returns its private action as plain NavDirections and passes its arguments
   * through unchanged.
   */
  public companion object {
    /**
     * No arguments are sent, so ActionOnlyNavDirections supplies the action id with an empty
     * argument Bundle.
     */
    public fun newOrderConfirmationAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clientNewOrderFormWithoutRegistrationFragment_to_newOrderConfirmationFragment)

    public fun ixvoDorAction(weights: IntArray, indexOfSelection: Int): NavDirections =
        WithoutRegistrationToIxvoDorAction(weights, indexOfSelection)

    public fun locationChangeAction(
      isStartPoint: Boolean,
      currentLocation: LocationResponse,
      address: OrderItemAddress,
    ): NavDirections = WithoutRegistrationToLocationChangeAction(isStartPoint, currentLocation,
        address)

    public fun dateTimePickerAction(address: OrderItemAddress, dateTimeDots: Array<DateTimeDot>):
        NavDirections = WithoutRegistrationToDateTimePickerAction(address, dateTimeDots)

    /**
     * oid has no default here, so callers pass it explicitly, null included.
     */
    public fun additionalServicesAction(oid: String?): NavDirections =
        WithoutRegistrationToAdditionalServicesAction(oid)

    /**
     * The service object is stored as given and is only serialized later, when getArguments runs.
     */
    public fun galdeToAction(service: OrderService): NavDirections =
        WithoutRegistrationToGaldeToAction(service)
  }
}
