/*
 * Shows a dialog that lists an order's attribute icons. Each known string in order.icons sets a
 * flag in an OrderIconsModel, and each flag then shows or hides its row in the inflated layout.
 * Strings that match no case are ignored, repeats are harmless, and null icons are read as an
 * empty list. The Save button only closes the dialog, and nothing is stored.
 */
package app.ui.orderdialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.app.peshkariki.Model.OrderIconsModel
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity

fun showOrderIconsDialog(
    mainActivity: MainActivity,
    context: Context,
    order: OrderX
) {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The parent is null because AlertDialog places the view itself.
    val dialogView = layoutInflater.inflate(R.layout.dialog_order_image_2, null)
    val alertDialog = AlertDialog.Builder(mainActivity)
        .setView(dialogView)
        .create()
    // Makes the window background transparent, so only the layout's own background shows around
    // the content.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val icons = OrderIconsModel()
    // With null or empty icons the loop does nothing, and every flag keeps the value
    // OrderIconsModel starts with.
    for (icon in (order.icons ?: arrayListOf())) {
        // The match is exact and case-sensitive, and the when has no else branch. For example,
        // ["fragile", "auto", "x"] sets fragile and auto and skips "x".
        when (icon) {
            "high_priority" -> {
                icons.high_priority =true
            }
            "clearing" -> {
                icons.clearing =true
            }
            "favorite_list" ->{
                icons.favorite_list =true
            }
            "self_employed" -> {
                icons.self_employed =true
            }
            "expired" -> {
                icons.expired =true
            }
            "with_buyout" -> {
                icons.with_buyout =true
            }
            "on_route_list"  -> {
                icons.on_route_list =true
            }
            "fragile" -> {
                icons.fragile =true
            }
            "auto" -> {
                icons.auto =true
            }
            "finish_code" -> {
                icons.finish_code =true
            }
            "linked_orders" -> {
                icons.linked_orders =true
            }
            "near_courier" -> {
                icons.near_courier =true
            }

        }
    }
    // Row ids do not always match flag names: high_priority drives ll_rating, finish_code drives
    // ll_roket, clearing drives ll_card, auto drives ll_car, favorite_list drives ll_person,
    // with_buyout drives ll_money and expired drives ll_fire.
    val llRating: LinearLayout = dialogView.findViewById(R.id.ll_rating)
    if (icons.high_priority){
        llRating.visibility = View.VISIBLE
    }else{
        llRating.visibility =View.GONE
    }
    val ll_fragile: LinearLayout = dialogView.findViewById(R.id.ll_fragile)
    if (icons.fragile){
        ll_fragile.visibility = View.VISIBLE
    }else{
        ll_fragile.visibility =View.GONE
    }
    val ll_car: LinearLayout = dialogView.findViewById(R.id.ll_car)
    if (icons.auto){
        ll_car.visibility = View.VISIBLE
    }else{
        ll_car.visibility =View.GONE
    }
    val ll_roket: LinearLayout = dialogView.findViewById(R.id.ll_roket)
    if (icons.finish_code){
        ll_roket.visibility = View.VISIBLE
    }else{
        ll_roket.visibility =View.GONE
    }
    val ll_card: LinearLayout = dialogView.findViewById(R.id.ll_card)
    if (icons.clearing){
        ll_card.visibility = View.VISIBLE
    }else{
        ll_card.visibility =View.GONE
    }
    val ll_route: LinearLayout = dialogView.findViewById(R.id.ll_route)
    if (icons.on_route_list){
        ll_route.visibility = View.VISIBLE
    }else{
        ll_route.visibility =View.GONE
    }
    val ll_person: LinearLayout = dialogView.findViewById(R.id.ll_person)
    if (icons.favorite_list){
        ll_person.visibility = View.VISIBLE
    }else{
        ll_person.visibility =View.GONE
    }
    val ll_money: LinearLayout = dialogView.findViewById(R.id.ll_money)
    if (icons.with_buyout){
        ll_money.visibility = View.VISIBLE
    }else{
        ll_money.visibility =View.GONE
    }
    val ll_fire: LinearLayout = dialogView.findViewById(R.id.ll_fire)
    if (icons.expired){
        ll_fire.visibility = View.VISIBLE
    }else{
        ll_fire.visibility =View.GONE
    }
    val ll_self_employment: LinearLayout = dialogView.findViewById(R.id.ll_self_employment)
    if (icons.self_employed){
        ll_self_employment.visibility = View.VISIBLE
    }else{
        ll_self_employment.visibility =View.GONE
    }
    val ll_near_courier: LinearLayout = dialogView.findViewById(R.id.ll_near_courier)
    if (icons.near_courier){
        ll_near_courier.visibility = View.VISIBLE
    }else{
        ll_near_courier.visibility =View.GONE
    }
    // Every row is set to either visible or gone, so rows never keep their layout default.
    val ll_linked_orders: LinearLayout = dialogView.findViewById(R.id.ll_linked_orders)
    if (icons.linked_orders){
        ll_linked_orders.visibility = View.VISIBLE
    }else{
        ll_linked_orders.visibility =View.GONE
    }
//-------------------------------------------показ кнопочки Сохранить---------------------------------------------------------
    val buttonSave = dialogView.findViewById<Button>(R.id.buttonSave)
    // Clicking only closes the dialog; it changes neither the order nor the flags.
    buttonSave.setOnClickListener {
        dismissDialog(alertDialog, it)
    }
    // The dialog is shown only after every row's visibility has been set, so it opens fully
    // configured.
    alertDialog.show()
}
private fun dismissDialog(
    alertDialog: AlertDialog,
    view: View
) {
    // Закрытие диалога
    alertDialog.dismiss()
}
