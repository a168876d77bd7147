/*
 * Declares one inject overload for each screen, dialog, activity and the API client, so one
 * component object can fill the fields of any of them. Kotlin picks the overload at compile time
 * from the argument's static type, so the call has to be made where the receiver has its concrete
 * class; a reference typed only as a plain Fragment matches no overload and won't compile.
 * Declaration order has no effect on which overload is chosen, and none of them returns a value.
 * Classes from many packages meet here, which is why most of the file is imports and why one of
 * the two classes named TicketsFragment is written with its full name.
 */
package app.di

import activeOrders.ActiveOrdersFragment
import app.api.ApiService
import app.archive.ArchiveDutyListFragment
import app.bankcard.BankCardBottomSheetDialogFragment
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
import app.solnobex.MySolnoBexFragment
import app.deposit.rubles.RublesFragment
import app.tabs.StatsTabsFragment
import app.tickets2.TicketsFragment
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
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationWithoutRegistrationFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationWithoutRegistrationFragment
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeWithoutRegistrationFragment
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
import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment
import velnerix.OrdersFragment

/**
 * The app's component (MyApplication.appComponent): each inject overload takes a screen instance
 * and fills its injected fields, so callers write `appComponent.inject(this)` before reading them.
 * AppComponent implements it. Adding a screen means adding an overload here and in AppComponent.
 */
interface FragmentNavigator {
    /**
     * An overload is picked by type alone, not by its place in the list: a class that extends
     * MapYandexFragment but has no overload of its own still compiles against this one, because
     * Kotlin falls back to a listed supertype.
     */
    fun inject(fragment: MapYandexFragment)
    fun inject(fragment: DutyRootFragment)
    fun inject(fragment: AdditionalServicesWithoutRegistrationFragment)
    /**
     * MainFragment and the MainActivity overload further down take distinct types, so the fragment
     * and the activity each have to call inject with themselves.
     */
    fun inject(fragment: MainFragment)
    fun inject(fragment: UserRatingFragment)
    fun inject(fragment: OrderCreationFragment)
    /**
     * Takes an activity, not a fragment; the same holds for the MainActivity overload.
     */
    fun inject(activity: NewTwoAuthActivity)
    fun inject(fragment: AdditionalServicesFragment)
    fun inject(fragment: PlugPremiumBottomSheetDialogFragment)
    fun inject(fragment: CameraFragmentMessageTicket)
    /**
     * The parameter name here, like activity and apiService elsewhere, only matters to calls that
     * pass the argument by name; renaming it breaks such calls but not positional ones.
     */
    fun inject(dialog: OrderDetailsDialog)
    fun inject(fragment: MelviMex)
    fun inject(fragment: OrderConfirmationFragment)
    fun inject(fragment: LocationChangeFragment)
    /**
     * This and the other WithoutRegistration overloads (confirmation, location change, additional
     * services) take types separate from their counterparts on the registered path. A screen from
     * one path can't be passed to the other path's overload unless it extends that type.
     */
    fun inject(fragment: OrderCreationWithoutRegistrationFragment)
    fun inject(fragment: OrderConfirmationWithoutRegistrationFragment)
    fun inject(fragment: LocationChangeWithoutRegistrationFragment)
    fun inject(fragment: ReceiverFragment)
    fun inject(fragment: NewLoginTwoFragment)
    fun inject(fragment: ChoiceOfDeliveryMethodsFragment)
    fun inject(fragment: OnlineProfile)
    fun inject(fragment: WebBalanceWithRegisterFragment)
    fun inject(fragment: WebBalance)
    fun inject(fragment: BlogPageFragment)
    fun inject(fragment: OnlineAvatar)
    fun inject(fragment: RegistrationFragment)
    /**
     * Twin of the OrderCreationCodeInputFragment overload for the path without registration.
     */
    fun inject(fragment: OrderCreationCodeInputWithoutRegistrationFragment)
    fun inject(fragment: AddBalanceBottomSheetDialogFragment)
    fun inject(fragment: TicketsCloseQuestionsFragment)
    fun inject(fragment: CaptchaFragment)
    fun inject(fragment: MessageTicket)
    fun inject(fragment: ConfirmFragment)
    fun inject(fragment: ProfileCustomer)
    /**
     * NotificationFragment here and NotificationsFragment a few lines down differ by one letter
     * but are distinct types from different packages, so changing one line does not cover the
     * other.
     */
    fun inject(fragment: NotificationFragment)
    fun inject(fragment: RecoveryNewPassFragment)
    fun inject(fragment: MySolnoBexFragment)
    fun inject(fragment: AutoAssignmentFragment)
    fun inject(fragment: SplashFragment)
    fun inject(fragment: DutyDatesFragment)
    fun inject(fragment: NotificationsFragment)
    fun inject(fragment: ArchiveDutyListFragment)
    fun inject(fragment: PhotoPasport)
    fun inject(fragment: TalbeNexOldFragment)
    fun inject(fragment: NewFragmentFilter)
    fun inject(fragment: OrderCreationCodeInputFragment)
    fun inject(fragment: SettingsTalbeNexFragment)
    fun inject(fragment: TicketRootFragment)
    fun inject(fragment: RecoveryFragment)
    fun inject(fragment: BottomSheetEvaluateTheWorkFragment)
    /**
     * Through the import, this TicketsFragment is the one from app.tickets2. An inject(this) call
     * from the app.tickets3 class of the same name resolves to the last overload instead, and
     * changing the import would silently change which class this line names.
     */
    fun inject(fragment: TicketsFragment)
    fun inject(fragment: CreateOrderWeb)
    fun inject(fragment: CameraFragment)
    fun inject(fragment: AddEmailFragment)
    fun inject(fragment: DutyDetailFragment)
    fun inject(fragment: ClientPromoCodeFragment)
    fun inject(fragment: PaymentQRCodeFragment)
    fun inject(fragment: FenteNorFragment)
    fun inject(fragment: CourierInviteFriendsFragment)
    fun inject(fragment: CourierStatisticsFragment)
    fun inject(fragment: ProfileCourierEdit)
    fun inject(fragment: SettingNotificationFragment)
    fun inject(fragment: WorkInStateFragment)
    /**
     * OrderCreate is a different type from OrderCreationFragment and CreateOrderWeb, so a caller
     * of one can't reach another's overload.
     */
    fun inject(fragment: OrderCreate)
    fun inject(fragment: NewBalanceFragment)
    /**
     * The courier rating page, not the UserRatingFragment overload.
     */
    fun inject(fragment: RenriToFragment)
    fun inject(fragment: AlleTraOrdersFragment)
    fun inject(fragment: OrderClientFragment)
    fun inject(fragment: ReceiverOrderFragment)
    fun inject(fragment: OrdersListClientFragment)
    fun inject(fragment: BottomSheetFastSearchFragment)
    fun inject(fragment: NoDutyFragment)
    fun inject(fragment: OrderCourierFragment)
    /**
     * This DutyFragment comes from app.duty3, while DutyRootFragment, DutyDetailFragment,
     * DutyPageFragment, DutyDatesFragment and NoDutyFragment come from other packages. They are
     * distinct parameter types here, so each duty screen needs its own line.
     */
    fun inject(fragment: DutyFragment)
    /**
     * The rubles page of the deposits pager.
     */
    fun inject(fragment: RublesFragment)
    fun inject(fragment: BankCardBottomSheetDialogFragment)
    fun inject(fragment: WithdrawMoneyBottomSheetDialogFragment)
    fun inject(fragment: DutyPageFragment)
    fun inject(fragment: DepositFragment)
    fun inject(fragment: ActiveOrdersFragment)
    fun inject(fragment: RendaVanFragment)
    fun inject(fragment: FavoriteListFragment)
    fun inject(fragment: StatsTabsFragment)
    fun inject(fragment: BlackListFragment)
    fun inject(fragment: ConfirmEmailFragment)
    fun inject(fragment: CustomerProfileInfo)
    fun inject(fragment: StartScreenFragment)
    fun inject(fragment: TalbeNexDescriptionFragment)
    fun inject(fragment: ProfileCourier)
    fun inject(activity: MainActivity)
    fun inject(fragment: LanlaRiaFragment)
    fun inject(fragment: OrdersFragment)
    fun inject(fragment: MyOrdersClientFragment)
    /**
     * The full name is required because a second import of a class named TicketsFragment would
     * clash with the app.tickets2 import above; the two overloads coexist because their parameter
     * types differ.
     */
    fun inject(fragment: app.tickets3.TicketsFragment)
    /**
     * Not a screen: the API client fills its own fields through this when it is built.
     */
    fun inject(apiService: ApiService)
}
