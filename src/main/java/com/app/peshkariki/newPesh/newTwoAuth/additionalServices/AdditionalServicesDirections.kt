/*
 * Builds navigation directions for leaving the additional-services screen: a bare action to the
 * main activity, and an action that carries an OrderService to a dialog. Callers get NavDirections
 * only through the companion functions, because the outer constructor and the argument-carrying
 * class are private.
 */
package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.R
import java.io.Serializable

class AdditionalServicesDirections private constructor() {
  private data class ActionAdditionalServicesFragmentToGaldeToDialogFragment(
    val service: OrderService
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_additionalServicesFragment_to_galdeToDialogFragment
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the OrderService class rather than the instance, so the same branch
      // runs every time. The value is stored under the key "service", and the receiving side must
      // read it with that key and type.
      if (Parcelable::class.java.isAssignableFrom(OrderService::class.java)) {
        result.putParcelable("service", this.service as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OrderService::class.java)) {
        result.putSerializable("service", this.service as Serializable)
      } else {
        throw UnsupportedOperationException(OrderService::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_additionalServicesFragment_to_mainActivity)

    fun actionToGaldeTo(service: OrderService): NavDirections =
        ActionAdditionalServicesFragmentToGaldeToDialogFragment(service)
  }
}
