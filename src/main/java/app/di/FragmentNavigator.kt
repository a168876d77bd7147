package app.di

import activeOrders.ActiveOrdersFragment
import app.archive.ArchiveDutyListFragment
import app.bankcard.BankCardBottomSheetDialogFragment
import captcharouter.CaptchaRouterFragment
import app.alletra.AlleTraOrdersFragment
import renrito.RenriToFragment
import calnetor.CourierStatisticsFragment
import app.deposit.bonus.DepositFragment
import duty.dates.DutyDatesFragment
import app.duty.page.DutyPageFragment
import app.rendavan.RendaVanFragment
import app.duty3.DutyFragment
import app.customer.favorite.FavoriteListFragment
import noduty.NoDutyFragment
import notifications.NotificationsFragment
import ordercreationrouter.OrderCreationRouterFragment
import app.solnobex.MySolnoBexFragment
import promo.PromoFragment
import screenrouter.ScreenRouterFragment
import app.deposit.rubles.TalbeNexRouter
import app.tabs.StatsTabsFragment
import tickets.TicketsFragment
import app.tickets.TicketsCloseQuestionsFragment
import app.withdraw.WithdrawMoneyBottomSheetDialogFragment
import com.app.peshkariki.Fragment.BottomSheetEvaluateTheWorkFragment
import com.app.peshkariki.Fragment.CameraFragment
import com.app.peshkariki.Fragment.CameraFragmentMessageTicket
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar
import com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto.PhotoPasport
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMex
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile
import com.app.peshkariki.Fragment.Customer.OrderCreate
import com.app.peshkariki.Fragment.Ticket.MessageTicket
import com.app.peshkariki.Fragment.WebBalanceWithRegisterFragment
import com.app.peshkariki.Fragment.autoAssignment.AutoAssignmentFragment
import com.app.peshkariki.Fragment.blogPage.BlogPageFragment
import com.app.peshkariki.Fragment.bottomSheetFastSearchFargment.BottomSheetFastSearchFragment
import com.app.peshkariki.Fragment.captcha.CaptchaFragment
import com.app.peshkariki.Fragment.choicedeliverymethods.ChoiceOfDeliveryMethodsFragment
import com.app.peshkariki.Fragment.courierInviteFriends.CourierInviteFriendsFragment
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListFragment
import com.app.peshkariki.Fragment.duty.detail.DutyDetailFragment
import com.app.peshkariki.Fragment.duty.root.DutyRootFragment
import com.app.peshkariki.Fragment.mapYandex.MapYandexFragment
import com.app.peshkariki.Fragment.orderDetailsDialog.OrderDetailsDialog
import com.app.peshkariki.Fragment.orderclient.OrderClientFragment
import com.app.peshkariki.Fragment.ordercourierfragment.OrderCourierFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputWithoutRegistrationFragment
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeFragment
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationFragment
import com.app.peshkariki.Fragment.ordersListClient.OrdersListClientFragment
import com.app.peshkariki.Fragment.paymentQrCode.PaymentQRCodeFragment
import com.app.peshkariki.Fragment.fenteNor.FenteNorFragment
import com.app.peshkariki.Fragment.profileCourier.ProfileCourier
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit
import com.app.peshkariki.Fragment.profilecustomer.ProfileCustomer
import com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfo
import com.app.peshkariki.Fragment.ratings.UserRatingFragment
import com.app.peshkariki.Fragment.lanlaRia.LanlaRiaFragment
import com.app.peshkariki.Fragment.lanlaRia.talbenexDescription.TalbeNexDescriptionFragment
import com.app.peshkariki.Fragment.settingsTalbeNex.SettingsTalbeNexFragment
import com.app.peshkariki.Fragment.ticketsNew.ticketRoot.TicketRootFragment
import com.app.peshkariki.Fragment.webbalance.WebBalance
import com.app.peshkariki.Fragment.workInState.WorkInStateFragment
import com.app.peshkariki.MainFragment
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.main.balance.bankCard.addBalance.AddBalanceBottomSheetDialogFragment
import com.app.peshkariki.newPesh.main.balance.main.NewBalanceFragment
import com.app.peshkariki.newPesh.main.clientPromoCode.ClientPromoCodeFragment
import com.app.peshkariki.newPesh.main.talbeNexOld.TalbeNexOldFragment
import com.app.peshkariki.newPesh.main.testFragmentFilter.NewFragmentFilter
import com.app.peshkariki.newPesh.main.testFragmentFilter.PlugPremiumBottomSheetDialogFragment
import com.app.peshkariki.newPesh.newAuth.addemailfragment.AddEmailFragment
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmEmailFragment
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment
import com.app.peshkariki.newPesh.newAuth.createOrderWeb.CreateOrderWeb
import com.app.peshkariki.newPesh.newAuth.notification.simpleNotifications.NotificationFragment
import com.app.peshkariki.newPesh.newAuth.receiver.ReceiverFragment
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderFragment
import com.app.peshkariki.newPesh.newAuth.recovery.RecoveryFragment
import com.app.peshkariki.newPesh.newAuth.recoveryNewPass.RecoveryNewPassFragment
import com.app.peshkariki.newPesh.newAuth.registration.RegistrationFragment
import com.app.peshkariki.newPesh.newTwoAuth.NewTwoAuthActivity
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesWithoutRegistrationFragment
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.NewLoginTwoFragment
import com.app.peshkariki.newPesh.newTwoAuth.splash.SplashFragment
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import com.app.peshkariki.newPesh.settingsNotification.SettingNotificationFragment

/**
 * Navigation contract: each method takes an already built screen instance and shows it, so callers
 * construct and configure the fragment, dialog or activity themselves before passing it in.
 * Whoever implements this decides whether a screen is pushed, replaced or shown as a dialog; the
 * interface fixes none of that. Adding a screen means adding a method here and in every
 * implementation.
 */
interface FragmentNavigator {
    fun openMapYandex(fragment: MapYandexFragment)
    fun openDutyRoot(fragment: DutyRootFragment)
    fun openOrderCreationRouter(fragment: OrderCreationRouterFragment)
    fun openAdditionalServicesWithoutRegistration(fragment: AdditionalServicesWithoutRegistrationFragment)
    /**
     * Root screen of the main flow, taken as a concrete MainFragment rather than any fragment.
     */
    fun openMains(fragment: MainFragment)
    fun openUserRating(fragment: UserRatingFragment)
    fun openOrderCreation(fragment: OrderCreationFragment)
    /**
     * Takes an activity, not a fragment, so the implementation has to start a new activity instead
     * of doing a fragment transaction. The same holds for openMainActivity.
     */
    fun openNewTwoAuth(activity: NewTwoAuthActivity)
    fun openAdditionalServices(fragment: AdditionalServicesFragment)
    /**
     * Bottom sheet dialog fragment. Here and for the other BottomSheetDialogFragment types
     * (openAddBalance, openBankCardBottomSheetDialogFragment,
     * openWithdrawMoneyBottomSheetDialogFragment, openEvaluateTheWork,
     * openBottomSheetFastSearchFargment), the screen is likely to be shown as a dialog over the
     * current screen, not placed in the main container.
     */
    fun openPlugPremium(fragment: PlugPremiumBottomSheetDialogFragment)
    fun openCameraFragmentMessageTicket(fragment: CameraFragmentMessageTicket)
    /**
     * A dialog type, passed under the parameter name dialog, unlike the other entries.
     */
    fun openOrderDetailsDialog(dialog: OrderDetailsDialog)
    fun openMelviMex(fragment: MelviMex)
    fun openOrderConfirmationFragment(fragment: OrderConfirmationFragment)
    fun openLocationChangeFragment(fragment: LocationChangeFragment)
    fun openReceiver(fragment: ReceiverFragment)
    fun openNewLogin(fragment: NewLoginTwoFragment)
    fun openChoiceOfDeliveryMethods(fragment: ChoiceOfDeliveryMethodsFragment)
    fun openOnlineProfile(fragment: OnlineProfile)
    fun openWebBalanceWithRegister(fragment: WebBalanceWithRegisterFragment)
    fun openWebBalance(fragment: WebBalance)
    fun openBlogFragment(fragment: BlogPageFragment)
    fun openOnlineAvatar(fragment: OnlineAvatar)
    fun openRegistration(fragment: RegistrationFragment)
    /**
     * Twin of openOrderCreationCodeInput for the path without registration. The two flows have
     * separate fragment types, so each needs its own entry point.
     */
    fun openCodeInputWithoutRegistrationFragment(fragment: OrderCreationCodeInputWithoutRegistrationFragment)
    fun openAddBalance(fragment: AddBalanceBottomSheetDialogFragment)
    fun openTicketsCloseQuestions(fragment: TicketsCloseQuestionsFragment)
    /**
     * Two captcha entries exist: this one opens CaptchaFragment directly, and
     * openCaptchaFragmentRouter opens CaptchaRouterFragment. Pick whichever matches the type you
     * hold.
     */
    fun openCaptchaFragment(fragment: CaptchaFragment)
    fun openMessageTicket(fragment: MessageTicket)
    fun openConfirmation(fragment: ConfirmFragment)
    fun openProfileCustomer(fragment: ProfileCustomer)
    fun openNotification(fragment: NotificationFragment)
    fun openRecoveryNewPass(fragment: RecoveryNewPassFragment)
    fun openMySolnoBex(fragment: MySolnoBexFragment)
    fun openAutoAssignment(fragment: AutoAssignmentFragment)
    fun openSplash(fragment: SplashFragment)
    fun openDutyDatesFragment(fragment: DutyDatesFragment)
    fun openNotificationsFragment(fragment: NotificationsFragment)
    fun openArchiveDutyList(fragment: ArchiveDutyListFragment)
    fun openPhotoPasport(fragment: PhotoPasport)
    fun openTalbeNexOld(fragment: TalbeNexOldFragment)
    fun openFragmentFilter(fragment: NewFragmentFilter)
    fun openOrderCreationCodeInput(fragment: OrderCreationCodeInputFragment)
    fun openSettingsTalbeNex(fragment: SettingsTalbeNexFragment)
    fun openTicketRoot(fragment: TicketRootFragment)
    fun openRecovery(fragment: RecoveryFragment)
    fun openEvaluateTheWork(fragment: BottomSheetEvaluateTheWorkFragment)
    fun openTicketsFragment(fragment: TicketsFragment)
    fun openCreateOrderWeb(fragment: CreateOrderWeb)
    fun openCameraFragment(fragment: CameraFragment)
    fun openAddEmail(fragment: AddEmailFragment)
    fun openDutyDetail(fragment: DutyDetailFragment)
    fun openClientPromoCode(fragment: ClientPromoCodeFragment)
    fun openPaymentQRCodeFragment(fragment: PaymentQRCodeFragment)
    fun openFenteNorFragment(fragment: FenteNorFragment)
    fun openCourierInviteFriendsFragment(fragment: CourierInviteFriendsFragment)
    fun openCourierStatistics(fragment: CourierStatisticsFragment)
    fun openProfileCourierEdit(fragment: ProfileCourierEdit)
    fun openSettingNotification(fragment: SettingNotificationFragment)
    fun openWorkInStateFragment(fragment: WorkInStateFragment)
    fun openOrderCreate(fragment: OrderCreate)
    fun openNewBalance(fragment: NewBalanceFragment)
    /**
     * The method name says rating, but the parameter is RenriToFragment, not the
     * UserRatingFragment used by openUserRating.
     */
    fun openRatingNewFragment(fragment: RenriToFragment)
    fun openAlleTraOrders(fragment: AlleTraOrdersFragment)
    fun openOrderClient(fragment: OrderClientFragment)
    fun openReceiverOrder(fragment: ReceiverOrderFragment)
    fun openOrdersListClient(fragment: OrdersListClientFragment)
    fun openBottomSheetFastSearchFargment(fragment: BottomSheetFastSearchFragment)
    fun openNoDutyFragment(fragment: NoDutyFragment)
    fun openOrderCourierFragment(fragment: OrderCourierFragment)
    fun openDutyFragment(fragment: DutyFragment)
    /**
     * Takes TalbeNexRouter from the deposit rubles package. The method name adds a Fragment
     * suffix that the type name lacks.
     */
    fun openTalbeNexRouterFragment(fragment: TalbeNexRouter)
    fun openBankCardBottomSheetDialogFragment(fragment: BankCardBottomSheetDialogFragment)
    fun openWithdrawMoneyBottomSheetDialogFragment(fragment: WithdrawMoneyBottomSheetDialogFragment)
    fun openDutyPageFragment(fragment: DutyPageFragment)
    fun openDepositFragment(fragment: DepositFragment)
    fun openActiveOrdersFragment(fragment: ActiveOrdersFragment)
    /**
     * Router screens, such as this one, the order creation router and the captcha router, take
     * their own fragment type like every other entry. The navigator treats them no differently
     * from other screens.
     */
    fun openScreenRouter(fragment: ScreenRouterFragment)
    fun openPromo(fragment: PromoFragment)

    fun openRendaVanFragment(fragment: RendaVanFragment)
    fun openFavoriteList(fragment: FavoriteListFragment)
    fun openCaptchaFragmentRouter(fragment: CaptchaRouterFragment)
    fun openStatsTabs(fragment: StatsTabsFragment)
    fun openBlackList(fragment: BlackListFragment)
    fun openConfirmEmail(fragment: ConfirmEmailFragment)
    fun openCustomerProfileInfo(fragment: CustomerProfileInfo)
    fun openStartScreen(fragment: StartScreenFragment)
    fun openTalbeNexDescription(fragment: TalbeNexDescriptionFragment)
    fun openProfileCourier(fragment: ProfileCourier)
    /**
     * Second activity entry point, next to openNewTwoAuth, so the implementation must launch an
     * activity here as well.
     */
    fun openMainActivity(activity: MainActivity)
    fun openLanlaRia(fragment: LanlaRiaFragment)
}
