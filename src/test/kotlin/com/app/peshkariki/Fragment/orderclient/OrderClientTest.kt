/*
 * Drives the client's order card and its archive tab through a ClientShell backed by the local
 * server, with the card's menu checked entry by entry. Each test builds its own shell with a
 * seeding lambda that creates the orders it needs and stores their ids. The tests then act on the
 * screen and poll with shell.await until both the UI and the server's records agree. The helpers
 * are used in a fixed order: menu waits for the card's settings icon and clicks it, choose taps a
 * labelled entry in the newest dialog, and pick chains a toast wait with both. After every test
 * the shell is stopped.
 */
package com.app.peshkariki.Fragment.orderclient

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.solnobex.MySolnoBexFragment
import app.support.shown
import com.app.peshkariki.Fragment.bottomSheetFastSearchFargment.BottomSheetFastSearchFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import localserver.ClientOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The archive tab and the order's card, against the local server. */
@RunWith(RobolectricTestRunner::class)
class OrderClientTest {
    /**
     * Each test assigns this as its first step, because the seeding lambda differs per test;
     * stop() depends on it having been set.
     */
    private lateinit var shell: ClientShell
    /**
     * The seeding lambda writes this value, so it is ready before any test step that uses it.
     */
    private var id = 0

    @After
    fun stop() = shell.stop()

    /**
     * The fragment can be attached before its view exists, so a fragment without a view counts as
     * no card yet. This keeps the waits below from reading views that do not exist.
     */
    private fun details(): OrderClientFragment? = shell.find<OrderClientFragment>()?.takeIf { it.view != null }

    /** Waits for the card of the order, then opens its menu. */
    private fun menu() {
        // Being in the hierarchy is not enough: the icon must be shown, so the click lands on a
        // card that has finished loading.
        shell.await("order card") { details()?.view?.findViewById<View>(R.id.imageViewSetting)?.isShown == true }
        details()!!.requireView().findViewById<View>(R.id.imageViewSetting).performClick()
        // Lets the click's dialog come up, so that choose reads that dialog as the latest one and
        // not an older one.
        shell.idle()
    }

    /** Taps the menu's entry that reads [label]. */
    private fun choose(label: String) = shell.tap(ShadowDialog.getLatestDialog().window!!.decorView, label)

    /** Once the app has answered with [toast], opens the reloaded card's menu and taps the entry that reads [label]. */
    private fun pick(toast: String, label: String) {
        // The wait ends only on an exact match with the toast's text, so an earlier toast with
        // other words keeps it polling.
        shell.await(toast) { ShadowToast.getTextOfLatestToast() == toast }
        menu()
        choose(label)
    }

    /** The reason the blacklist dialog asks for; [reason] under 11 characters leaves "add" off. */
    private fun giveReason(reason: String) = (ShadowDialog.getLatestDialog() as MaterialDialog).also { it.getInputField().setText(reason) }

    @Test
    fun aFinishedOrderIsInTheArchiveAndItsCardRatesTheCourierAndKeepsHimAsFavourite() {
        // The order is made and then finished before the shell starts, so the archive already
        // holds it when the UI first loads.
        shell = ClientShell { id = ClientOrders.made(it).also { o -> ClientOrders.finished(it, o) } }
        // The elvis runs setCurrentItem only when the archive fragment is not found yet. It then
        // switches the pager to page 1 with no animation.
        shell.find<MySolnoBexFragment>() ?: shell.activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        var archive: RecyclerView? = null
        // The list is captured inside the wait and reused afterwards. The wait ends once adapter
        // position 0 has a view holder, which means that row is laid out.
        shell.await("archive") {
            archive = shell.find<MySolnoBexFragment>()?.view?.findViewById(R.id.rvSolnoBex)
            archive?.findViewHolderForAdapterPosition(0) != null
        }
        // Taps the text "№" followed by the order's id inside the first row, which opens that
        // order's card.
        shell.tap(archive!!.findViewHolderForAdapterPosition(0)!!.itemView, "№$id")
        shell.await("card") { shell.nav.currentDestination?.id == R.id.clientOrderDetailsFragment }

        // An unrated finished order asks for the rate at once; "yes" sends five stars.
        shell.await("rating dialog") { details() != null && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ratingBar) != null }
        // The rating dialog's own positive button in its custom layout, which the comment above
        // calls "yes".
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveButton).performClick()
        // The card reloads on the app's answer: wait for the reloaded card before opening its menu.
        shell.await("rated") {
            // Both conditions must hold together: the server's record of the seeded courier and
            // the reloaded card's text. This way the menu below opens on the card that reflects
            // the rating.
            CourierRecords.user(shell.server, LocalServer.SEED_COURIER_LOGIN)["rating"] == "7" &&
                details()?.view?.findViewById<TextView>(R.id.textViewRate)?.text?.toString() == "Вы оценили курьера: 5/5"
        }

        menu()
        choose("Добавить в избранные")
        // The first add is confirmed on the server before pick waits for its toast and reopens the
        // menu.
        shell.await("favourite") { ClientOrders.favourites(shell.server).isNotEmpty() }

        // Each entry of the menu says what it does: off the favourites, onto the blacklist and off it again.
        pick("Курьер добавлен в избранное", "Убрать из избранных")
        shell.await("no favourite") { ClientOrders.favourites(shell.server).isEmpty() }
        // Each pick waits for the toast of the action before it, so every menu entry is read from
        // the card as reloaded after that action.
        pick("Курьер удалён из избранного", "Добавить в чёрный список")
        // "Опоздал на час" has 14 characters, which is enough to enable the positive button.
        giveReason("Опоздал на час").getActionButton(WhichButton.POSITIVE).performClick()
        pick("Курьер добавлен в чёрный список", "Убрать из чёрного списка")
        // Checks the seeded client's blacklist, which has to be empty after the last menu action.
        shell.await("off the blacklist") { ClientOrders.blacklist(shell.server, LocalServer.SEED_CLIENT_LOGIN).isEmpty() }
    }

    @Test
    fun aBlacklistReasonUnder11CharactersIsRefusedAndTheBlacklistedCourierIsNoLongerOffered() {
        // The order is taken at seeding, so the card has a courier and its menu offers the
        // blacklist entry.
        shell = ClientShell { id = ClientOrders.made(it).also { o -> ClientOrders.taken(it, o) } }
        // Opens the card straight away, passing the order id as a string argument.
        shell.nav.navigate(RootFragmentDirections.toClientOrderDetailsFragment(id.toString()))
        menu()
        choose("Добавить в чёрный список")
        // "Опоздал!!!" is 7 letters plus 3 marks, so 10 characters, one under the limit, and the
        // button stays disabled.
        val dialog = giveReason("Опоздал!!!")
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        // Replacing the text with 14 characters enables the same dialog's button without reopening
        // it.
        dialog.getInputField().setText("Опоздал на час")
        assertTrue(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The courier is taken off the order, which looks for another one, and may not take it again.
        shell.await("blacklisted") { ClientOrders.status(shell.server, id) == 1 }
        // runCatching keeps the exception thrown by the second take, so its message can be
        // compared below.
        val refused = runCatching { ClientOrders.taken(shell.server, id) }
        assertEquals("Заказ недоступен", refused.exceptionOrNull()?.message)
    }

    @Test
    fun theRaisePriceSheetAddsTheChosenExtraPayToAnOrderStillLookingForACourier() {
        // The order is only made and never taken, so the card shows its no-courier layout.
        shell = ClientShell { id = ClientOrders.made(it) }
        shell.nav.navigate(RootFragmentDirections.toClientOrderDetailsFragment(id.toString()))
        // With no courier yet the card's second button is the "speed order" one.
        fun openSheet(): BottomSheetFastSearchFragment {
            shell.await("speed order") { details()?.view?.findViewById<View>(R.id.llCancel)?.isShown == true }
            details()!!.requireView().findViewById<View>(R.id.llCancel).performClick()
            shell.idle()
            return shell.find<BottomSheetFastSearchFragment>()!!
        }
        val sheet = openSheet()
        // Looks up a price row by its text inside the list of the given sheet. It defaults to the
        // first sheet; after a raise a new sheet is opened, so that one is passed in explicitly.
        fun price(text: String, on: BottomSheetFastSearchFragment = sheet): TextView? = on.view?.findViewById<RecyclerView>(R.id.rvPriceSearch)?.shown(text)
        shell.await("prices") { price("100 ₽") != null }
        // The first row opens the own sum's field with its buttons, which "Отмена" folds back.
        fun ownSum() = listOf(R.id.textInput, R.id.buttonSendInput).map { sheet.requireView().findViewById<View>(it).isShown }
        // Both views of the own sum stay hidden until the first row is tapped.
        assertEquals(listOf(false, false), ownSum())
        shell.tap(sheet.requireView(), "Поднять цену")
        assertEquals(listOf(true, true), ownSum())
        shell.tap(sheet.requireView(), "Отмена")
        // After "Отмена" folds the field back, a fixed price row is picked instead.
        price("100 ₽")!!.performClick()
        shell.tap(sheet.requireView(), "Ускорить поиск")
        // The server's extra pay for the order must read 100 before the flow goes on.
        shell.await("raised") { ClientOrders.extraPay(shell.server, id) == 100 }
        shell.await("back on the card") { shell.nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
        // The sheet opens again after a raise: its prices show and another choice is sent.
        val again = openSheet()
        // The reopened sheet is polled until its own list shows the "200 ₽" row.
        shell.await("prices again") { price("200 ₽", again) != null }
        price("200 ₽", again)!!.performClick()
        shell.tap(again.requireView(), "Ускорить поиск")
        shell.await("raised again") { ClientOrders.extraPay(shell.server, id) == 200 }
        shell.await("back on the card again") { shell.nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
        // The card's support button opens the order's chat.
        shell.await("card again") { details()?.view?.findViewById<View>(R.id.llCancel)?.isShown == true }
        // Taps the button by its label on the card the test has just returned to.
        shell.tap(details()!!.requireView(), "Написать в поддержку")
        shell.await("support chat") { shell.nav.currentDestination?.id == R.id.messageTicketFragment }
    }

    @Test
    fun anOrderStillLookingForACourierIsCancelledFromItsCardAndTheNextCardStaysOpen() {
        // Holds a second order, made in the same seeding lambda right after the first.
        var next = 0
        shell = ClientShell { id = ClientOrders.made(it); next = ClientOrders.made(it) }
        shell.nav.navigate(RootFragmentDirections.toClientOrderDetailsFragment(id.toString()))
        // The menu opens only once the card is shown, so the hidden name below is read on a loaded
        // card.
        menu()
        // With no courier yet the courier's card stays hidden.
        assertFalse(details()!!.requireView().findViewById<View>(R.id.textViewName).isShown)
        choose("Отменить заказ")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The order's status is read from the server until it changes, and only then is the card's
        // closing awaited.
        shell.await("cancelled") { ClientOrders.status(shell.server, id) == 5 }
        // Only leaving the card is required here; which destination follows is not checked.
        shell.await("card closed") { shell.nav.currentDestination?.id != R.id.clientOrderDetailsFragment }

        // Opening the other order's card right after the cancellation checks that the
        // cancellation's closing does not also dismiss this new card.
        shell.nav.navigate(RootFragmentDirections.toClientOrderDetailsFragment(next.toString()))
        shell.await("the next card") { details()?.view?.findViewById<View>(R.id.imageViewSetting)?.isShown == true }
        assertEquals(R.id.clientOrderDetailsFragment, shell.nav.currentDestination?.id)
    }
}
