package app.ordercreation

import app.ui.ArgsMarker
import com.app.peshkariki.Fragment.ordercreation.entities.remote.properties.OrderCreationFormProperties
import com.app.peshkariki.Model.Car

/**
 * The order form's screen state: the form's properties from the server and its cars, whether they
 * are loading or were filled from a repeated order, which sections are open (the price details
 * while editing, the other services, the additional information), whether the obligatory services
 * were applied, and whether the server found the order valid, so the phone confirmation may follow.
 */
data class OrderFormState(
    val formProperties: OrderCreationFormProperties? = null,
    var cars: List<Car>? = null,
    val loading: Boolean = false,
    val repeatApplied: Boolean = false,
    var editing: Boolean = false,
    var mainOption: Boolean = false,
    var otherOption: Boolean = false,
    var deliveryReturn: Boolean = false,
    val orderHasErrorsPrePrint: Boolean = false
) : ArgsMarker {
    /** The form's properties have arrived. */
    val isComplete: Boolean get() = formProperties != null
}
