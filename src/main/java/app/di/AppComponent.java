package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import activity.MainActivityInjector;

import addbalance.AddBalanceBottomSheetDialogFragmentInjector;

import addcard.OnlineAddCardInjector;
import addcard.OnlineAddCardViewModelFactory;

import addemail.AddEmailFragmentInjector;
import app.viewmodel.factory.AddEmailViewModelFactory;

import additionalservices.AdditionalServicesFragmentInjector;
import additionalservices.AdditionalServicesWithoutRegistrationFragmentInjector;

import auth.NewTwoAuthActivityInjector;
import auth.NotificationRepository;

import autoassignment.AutoAssignmentFragmentInjector;

import balance.BalanceViewModelFactory;

import bankcard.BankCardFragment;
import bankcard.BankCardFragmentInjector;

import blacklist.BlackListFragmentInjector;
import blacklist.BlackListViewModelFactory;

import blog.BlogPageFragmentInjector;
import app.blog.BlogPageViewModelFactory;

import app.binding.captcha.CaptchaFragmentInjector;

import com.app.peshkariki.Dao.AppDatabase;
import com.app.peshkariki.Fragment.BottomSheetEvaluateTheWorkFragment;
import com.app.peshkariki.Fragment.CameraFragment;
import com.app.peshkariki.Fragment.CameraFragmentMessageTicket;
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatar;
import com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto.PhotoPasport;
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMex;
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfile;
import com.app.peshkariki.Fragment.Customer.OrderCreate;
import com.app.peshkariki.Fragment.Ticket.MessageTicket;
import com.app.peshkariki.Fragment.WebBalanceWithRegisterFragment;
import com.app.peshkariki.Fragment.autoAssignment.AutoAssignmentFragment;
import com.app.peshkariki.Fragment.blogPage.BlogPageFragment;
import com.app.peshkariki.Fragment.bottomSheetFastSearchFargment.BottomSheetFastSearchFragment;
import com.app.peshkariki.Fragment.captcha.CaptchaFragment;
import com.app.peshkariki.Fragment.choicedeliverymethods.ChoiceOfDeliveryMethodsFragment;
import com.app.peshkariki.Fragment.courierInviteFriends.CourierInviteFriendsFragment;
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListFragment;
import com.app.peshkariki.Fragment.duty.detail.DutyDetailFragment;
import com.app.peshkariki.Fragment.duty.root.DutyRootFragment;
import com.app.peshkariki.Fragment.mapYandex.MapYandexFragment;
import com.app.peshkariki.Fragment.orderDetailsDialog.OrderDetailsDialog;
import com.app.peshkariki.Fragment.orderclient.OrderClientFragment;
import com.app.peshkariki.Fragment.ordercourierfragment.OrderCourierFragment;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationFragment;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputFragment;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputWithoutRegistrationFragment;
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeFragment;
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationFragment;
import com.app.peshkariki.Fragment.ordersListClient.OrdersListClientFragment;
import com.app.peshkariki.Fragment.paymentQrCode.PaymentQRCodeFragment;
import com.app.peshkariki.Fragment.fenteNor.FenteNorFragment;
import com.app.peshkariki.Fragment.profileCourier.ProfileCourier;
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit;
import com.app.peshkariki.Fragment.profilecustomer.ProfileCustomer;
import com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfo;
import com.app.peshkariki.Fragment.ratings.UserRatingFragment;
import com.app.peshkariki.Fragment.lanlaRia.LanlaRiaFragment;
import com.app.peshkariki.Fragment.lanlaRia.talbenexDescription.TalbeNexDescriptionFragment;
import com.app.peshkariki.Fragment.settingsTalbeNex.SettingsTalbeNexFragment;
import com.app.peshkariki.Fragment.ticketsNew.ticketRoot.TicketRootFragment;
import com.app.peshkariki.Fragment.webbalance.WebBalance;
import com.app.peshkariki.Fragment.workInState.WorkInStateFragment;
import com.app.peshkariki.MainFragment;
import com.app.peshkariki.mainactivity.MainActivity;
import com.app.peshkariki.newPesh.main.balance.bankCard.addBalance.AddBalanceBottomSheetDialogFragment;
import com.app.peshkariki.newPesh.main.balance.main.NewBalanceFragment;
import com.app.peshkariki.newPesh.main.clientPromoCode.ClientPromoCodeFragment;
import com.app.peshkariki.newPesh.main.talbeNexOld.TalbeNexOldFragment;
import com.app.peshkariki.newPesh.main.testFragmentFilter.NewFragmentFilter;
import com.app.peshkariki.newPesh.main.testFragmentFilter.PlugPremiumBottomSheetDialogFragment;
import com.app.peshkariki.newPesh.newAuth.addemailfragment.AddEmailFragment;
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmEmailFragment;
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment;
import com.app.peshkariki.newPesh.newAuth.createOrderWeb.CreateOrderWeb;
import com.app.peshkariki.newPesh.newAuth.notification.simpleNotifications.NotificationFragment;
import com.app.peshkariki.newPesh.newAuth.receiver.ReceiverFragment;
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderFragment;
import com.app.peshkariki.newPesh.newAuth.recovery.RecoveryFragment;
import com.app.peshkariki.newPesh.newAuth.recoveryNewPass.RecoveryNewPassFragment;
import com.app.peshkariki.newPesh.newAuth.registration.RegistrationFragment;
import com.app.peshkariki.newPesh.newTwoAuth.NewTwoAuthActivity;
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment;
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesWithoutRegistrationFragment;
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.NewLoginTwoFragment;
import com.app.peshkariki.newPesh.newTwoAuth.splash.SplashFragment;
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment;
import com.app.peshkariki.newPesh.settingsNotification.SettingNotificationFragment;

import common.MainFragmentInjector;
import app.profile.viewmodel.ProfileViewModelFactory;

import confirm.ConfirmEmailFragmentInjector;
import confirm.ConfirmFragmentInjector;

import confirmation.OrderConfirmationFragmentInjector;
import confirmation.OrderCreationCodeInputFragmentInjector;
import confirmation.OrderCreationCodeInputWithoutRegistrationFragmentInjector;

import createorderweb.CreateOrderWebInjector;

import customer.CustomerFragment;
import customer.CustomerFragmentInjector;

import customerinfo.CustomerProfileInfoInjector;
import customerinfo.CustomerProfileInfoViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dao.BalanceDao;
import dao.OrderCourierDao;
import app.dao.SettingsDao;
import app.dao.TicketDao;

import deliverymethods.ChoiceOfDeliveryMethodsFragmentInjector;

import app.deposit.bonus.DepositFragment;
import deposit.DepositFragmentInjector;

import app.deposits.DepositsViewModelFactory;

import app.duty.DutyViewModelFactory;

import duty.dates.DutyDatesFragment;
import dutydates.DutyDatesFragmentInjector;

import dutydetail.DutyDetailFragmentInjector;

import app.duty3.DutyFragment;
import dutyinfo.DutyFragmentInjector;

import dutylist.DutyListFragment;
import dutylist.DutyListFragmentInjector;

import dutyoverview.DutyOverviewFragment;

import dutypage.DutyDetailPresenter;
import dutypage.DutyDetailPresenterInjector;

import dutyroot.DutyRootFragmentInjector;

import rendavan.RendaVanRouter;
import rendavan.RendaVanRouterInjector;

import dutyschedule.DutyScheduleFragment;
import dutyschedule.DutyScheduleFragmentInjector;

import dutysource.DutyRepository;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import app.util2.ErrorMessageParser;

import factory.MainViewModelFactory;
import app.talbenex.description.TalbeNexViewModelFactory;

import fastsearch.BottomSheetFastSearchFragmentInjector;
import fastsearch.FastSearchViewModelFactory;

import app.customer.favorite.FavoriteListFragment;
import favorites.FavoriteListFragmentInjector;
import app.customer.favorite.FavoriteListViewModelFactory;

import filter.NewFragmentFilterInjector;
import filter.PlugPremiumBottomSheetDialogFragmentInjector;

import fragment.BottomSheetEvaluateTheWorkFragmentInjector;
import fragment.CameraFragmentInjector;
import fragment.CameraFragmentMessageTicketInjector;
import fragment.WebBalanceWithRegisterFragmentInjector;

import app.network.interceptor.TokenErrorInterceptor;

import invite.CourierInviteFriendsFragmentInjector;
import invite.InviteFriendsViewModelFactory;

import location.LocationService;

import locationchange.LocationChangeFragmentInjector;

import login.AuthViewModelFactory;

import mainpage.MainPageFragment;
import mainpage.MainPageFragmentInjector;

import mapper.MapperService;
import mapper.MapperServiceFactory;

import mapyandex.MapYandexFragmentInjector;
import app.map.MapYandexViewModelFactory;

import modules.AppModule;
import modules.AppModuleContextFactory;
import modules.AppModuleScopeFactory;
import modules.DataModule;
import modules.DataModuleBalanceDaoFactory;
import modules.DataModuleDatabaseFactory;
import modules.DataModuleOrderCourierDaoFactory;
import modules.DataModuleSettingsDaoFactory;
import modules.DataModuleSharedPreferencesFactory;
import modules.DataModuleStateHolderFactory;
import modules.DataModuleTicketDaoFactory;
import modules.ServiceModule;
import modules.ServiceModuleClientFactory;
import modules.ServiceModuleConfigFactory;
import modules.ServiceModuleConnectivityCheckerFactory;
import modules.ServiceModuleDutyRepositoryFactory;
import modules.ServiceModuleErrorMessageParserFactory;
import modules.ServiceModuleFirebaseTokenSaverFactory;
import modules.ServiceModuleLocationServiceFactory;
import modules.ServiceModuleNotificationRepositoryFactory;
import modules.ServiceModuleOrderTrackingRepositoryFactory;
import modules.ServiceModulePaymentRepositoryFactory;
import modules.ServiceModuleRetrofitFactory;
import modules.ServiceModuleSessionManagerFactory;
import modules.ServiceModuleTicketRepositoryFactory;
import modules.ServiceModuleTokenErrorInterceptorFactory;
import modules.ServiceModuleTokenStoreFactory;
import modules.ServiceModuleWebSocketServiceFactory;

import app.repository.RepositoryRetrofit;

import newbalance.NewBalanceFragmentInjector;

import newlogin.NewLoginTwoFragmentInjector;

import notification.NotificationFragmentInjector;
import notification.NotificationsViewModelFactory;

import notificationlist.NotificationListFragment;
import notificationlist.NotificationListFragmentInjector;

import onlineavatar.OnlineAvatarInjector;

import onlineprofile.OnlineProfileInjector;

import orderclient.OrderClientFragmentInjector;
import app.orderclient.OrderClientViewModelFactory;

import ordercourier.OrderCourierFragmentInjector;
import ordercourier.OrderCourierViewModelFactory;

import ordercreate.OrderCreateInjector;
import ordercreate.OrderCreateViewModelFactory;

import ordercreation.OrderCreationFragmentInjector;
import ordercreation.OrderCreationViewModelFactory;

import orderdetails.OrderDetailsDialogInjector;

import velnerix.OrdersFragment;
import orders.OrdersFragmentInjector;

import app.solnobex.MySolnoBexFragment;
import solnobex.MySolnoBexFragmentInjector;

import orderslist.OrdersListClientFragmentInjector;

import ordersoverview.OrdersOverviewFragment;
import ordersoverview.OrdersOverviewFragmentInjector;

import passportphoto.PhotoPasportInjector;

import paymentqr.PaymentQRCodeFragmentInjector;
import paymentqr.PaymentQrCodeViewModelFactory;

import fentenor.FenteNorFragmentInjector;
import fentenor.FenteNorViewModelFactory;

import okhttp3.OkHttpClient;

import app.ui.courier.CourierViewModelFactory;
import profilecourier.ProfileCourierInjector;

import profilecourieredit.ProfileCourierEditInjector;

import profilecustomer.ProfileCustomerInjector;

import promocode.ClientPromoCodeFragmentInjector;

import app.services.FirebaseTokenSaver;

import rating.CourierPresenter;
import rating.CourierPresenterInjector;
import renrito.RenriToViewModelFactory;

import ratings.UserRatingFragmentInjector;

import receiver.ReceiverFragmentInjector;

import receiverorder.ReceiverOrderFragmentInjector;

import recovery.RecoveryFragmentInjector;

import recoverynewpass.RecoveryNewPassFragmentInjector;

import registration.RegistrationFragmentInjector;

import app.network.ConnectivityChecker;
import repository.PaymentRepository;
import repository.TicketRepository;

import route.RoutePresenter;
import route.RoutePresenterInjector;

import lanlaria.LanlaRiaFragmentInjector;

import selfemploymentdescription.TalbeNexDescriptionFragmentInjector;
import selfemploymentdescription.TalbeNexDescriptionViewModelFactory;

import selfemploymentold.TalbeNexOldFragmentInjector;

import session.SessionManager;
import session.SessionManagerInjector;
import session.TokenStore;

import settingsnotification.SettingNotificationFragmentInjector;

import settingsselfemployment.SettingsTalbeNexFragmentInjector;

import socket.WebSocketService;

import splash.SplashFragmentInjector;

import startscreen.StartScreenFragmentInjector;

import state.MainStateFragment;
import state.MainStateFragmentInjector;
import state.StateHolder;

import ticket.MessageTicketInjector;
import ticket.TicketViewModelFactory;

import ticketlist.TicketsFragment;
import ticketlist.TicketsFragmentInjector;

import ticketpage.TicketPageFragment;
import ticketpage.TicketPageFragmentInjector;

import ticketroot.TicketRootFragmentInjector;

import tickets.OrderRouter;
import tickets.OrderRouterInjector;
import tickets.TicketListViewModelFactory;

import app.repository.orderTracking.OrderTrackingRepository;

import webbalance.WebBalanceInjector;

import app.withdraw.WithdrawMoneyBottomSheetDialogFragment;
import withdraw.WithdrawMoneyBottomSheetDialogFragmentInjector;

import workinstate.WorkInStateFragmentInjector;

/**
 * Object graph for the app. It owns one instance of each scoped dependency and fills the
 * injectable fields of activities, fragments, presenters and routers when they ask for it through
 * FragmentNavigator.
 */
public final class AppComponent {

  /**
   * Starting point for building the graph. Set the AppModule before calling build(), or build()
   * throws.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Collects the modules before the graph is created. Only AppModule has a setter. DataModule and
   * ServiceModule are always created with their no-argument constructors.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private DataModule dataModule;

    private ServiceModule serviceModule;

    /**
     * AppModule is the only required input, because it supplies the Context that the database,
     * preferences, connectivity checker and error parser all depend on. Each call returns a new
     * graph with its own set of scoped instances. Two graphs built from one builder do not share a
     * database, a Retrofit repository or a token store.
     */
    public FragmentNavigator build() {
      // Throws IllegalStateException if setAppModule was never called. This happens here rather
      // than later, when the first provider would need the Context.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // DataModule and ServiceModule take no configuration, so a null field is replaced by a fresh
      // default instance.
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (serviceModule == null) {
        serviceModule = new ServiceModule();
      }
      return new AppComponentImpl(appModule, dataModule, serviceModule);
    }

    /**
     * Private so that builder() is the only way to get a builder.
     */
    private AppComponentBuilder() {
    }

    /**
     * Rejects null straight away, so a missing module is reported where it was passed in, not when
     * build() is called.
     */
    public AppComponent.AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Holds one provider per dependency. Nearly all are wrapped in DoubleCheck, so each is created
   * lazily on its first get() and then reused for the whole life of this component.
   */
  private static final class AppComponentImpl implements FragmentNavigator {
    /**
     * Assigned in initializeCourierProviders, not initializeProviders. It stays null until the
     * constructor's second step has run.
     */
    private Provider<OrderCourierDao> orderCourierProvider;

    private Provider<Context> contextProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Holds the SettingsDao from DataModule, despite its name. MainActivity, SessionManager, the
     * profile screens and several view model factories all share this one instance.
     */
    private Provider<SettingsDao> sessionStoreProvider;

    private Provider<ConnectivityChecker> connectivityCheckerProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<RepositoryRetrofit> retrofitProvider;

    private Provider<TokenStore> tokenStoreProvider;

    /**
     * Holds the FirebaseTokenSaver. It is built from the SettingsDao and is also passed to the
     * token error interceptor, so both work with the same saver.
     */
    private Provider<FirebaseTokenSaver> cacheProvider;

    private Provider<TokenErrorInterceptor> tokenErrorInterceptorProvider;

    /**
     * The OkHttpClient built from the shared preferences and the token error interceptor. The WebSocket
     * service is built on top of it.
     */
    private Provider<OkHttpClient> clientProvider;

    private Provider<WebSocketService> webSocketProvider;

    /**
     * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so this component does
     * not cache its result. Whether get() returns a new MapperService each time depends on
     * MapperServiceFactory.
     */
    private Provider<MapperService> mapperProvider;

    private Provider<Gson> configProvider;

    private Provider<ErrorMessageParser> errorMessageParserProvider;

    private Provider<OrderTrackingRepository> orderTrackingProvider;

    private Provider<BalanceDao> balanceProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<NotificationRepository> notificationProvider;

    private Provider<CoroutineScope> deviceProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    /**
     * Holds the StateHolder from DataModule, despite its name. MainFragment and MainStateFragment
     * receive the same scoped instance.
     */
    private Provider<StateHolder> analyticsProvider;

    private Provider<PaymentRepository> paymentProvider;

    private Provider<TicketDao> ticketDaoProvider;

    private Provider<TicketRepository> ticketRepositoryProvider;

    /**
     * Always refers to this component instance.
     */
    private final AppComponentImpl self = this;

    /**
     * The view model factory is built anew for this fragment. The notification repository is the
     * shared scoped one.
     */
    private StartScreenFragment injectStartScreenFragmentMembers(StartScreenFragment fragment) {
      StartScreenFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      StartScreenFragmentInjector.injectNotificationRepository(fragment, notificationProvider.get());
      return fragment;
    }

    /**
     * Fills the activity's fields in the order listed. Each get() may create its dependency, and
     * everything it needs, on first use. So the first MainActivity injection can be the point
     * where the database, Retrofit repository and location service are first built.
     */
    private MainActivity injectMainActivityMembers(MainActivity activity) {
      MainActivityInjector.injectSettingsDao(activity, sessionStoreProvider.get());
      MainActivityInjector.injectViewModelFactory(activity, provideMainViewModelFactory());
      MainActivityInjector.injectTokenStore(activity, tokenStoreProvider.get());
      MainActivityInjector.injectLocationService(activity, locationServiceProvider.get());
      MainActivityInjector.injectFirebaseTokenSaver(activity, cacheProvider.get());
      return activity;
    }

    /**
     * The ticket list factory pulls in the ticket repository, and with it the ticket DAO and the
     * database, the first time either fragment is injected.
     */
    private MainFragment injectMainFragmentMembers(MainFragment fragment) {
      MainFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      MainFragmentInjector.injectStateHolder(fragment, analyticsProvider.get());
      return fragment;
    }

    /**
     * Receives the same StateHolder as MainFragment, because the provider is scoped.
     */
    private MainStateFragment injectMainStateFragmentMembers(MainStateFragment fragment) {
      MainStateFragmentInjector.injectStateHolder(fragment, analyticsProvider.get());
      MainStateFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    /**
     * The token store and notification repository are the same scoped instances that other screens
     * receive.
     */
    private NewTwoAuthActivity injectNewTwoAuthActivityMembers(NewTwoAuthActivity activity) {
      NewTwoAuthActivityInjector.injectTokenStore(activity, tokenStoreProvider.get());
      NewTwoAuthActivityInjector.injectNotificationRepository(activity, notificationProvider.get());
      return activity;
    }

    /**
     * Creates the providers, all lazy. Nothing is instantiated here. The order matters because
     * each provider is given the providers it depends on. A provider used as an argument must
     * already be assigned, or the factory gets a null provider and fails only when get() is first
     * called.
     */
    private void initializeProviders(AppModule appModule, DataModule dataModule,
                                     ServiceModule serviceModule) {
      // The nested assignments set contextProvider first, then appDatabaseProvider, then the
      // SettingsDao provider. Every later line that takes contextProvider or appDatabaseProvider
      // depends on this line running first.
      this.sessionStoreProvider = DoubleCheck.provider(DataModuleSettingsDaoFactory.create(dataModule, appDatabaseProvider = DoubleCheck.provider(DataModuleDatabaseFactory.create(dataModule, contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModule))))));
      // Needs contextProvider, which the line above assigned.
      this.connectivityCheckerProvider = DoubleCheck.provider(ServiceModuleConnectivityCheckerFactory.create(serviceModule, contextProvider));
      // SessionManager is created from ServiceModule with no inputs. Its fields are filled only
      // when something passes an instance to injectSessionManager.
      this.sessionManagerProvider = DoubleCheck.provider(ServiceModuleSessionManagerFactory.create(serviceModule));
      this.sharedPreferencesProvider = DoubleCheck.provider(DataModuleSharedPreferencesFactory.create(dataModule, contextProvider));
      // The Retrofit repository depends on the connectivity checker, the SettingsDao, the session
      // manager and the shared preferences. All four must be assigned above this line. Most view
      // model factories below depend on this provider.
      this.retrofitProvider = DoubleCheck.provider(ServiceModuleRetrofitFactory.create(serviceModule, connectivityCheckerProvider, sessionStoreProvider, sessionManagerProvider, sharedPreferencesProvider));
      this.tokenStoreProvider = DoubleCheck.provider(ServiceModuleTokenStoreFactory.create(serviceModule));
      this.cacheProvider = DoubleCheck.provider(ServiceModuleFirebaseTokenSaverFactory.create(serviceModule, sessionStoreProvider));
      // The interceptor depends on the token store, the Context and the FirebaseTokenSaver. Moving
      // this line above the FirebaseTokenSaver provider (the cacheProvider field) or the token
      // store provider would pass null providers.
      this.tokenErrorInterceptorProvider = DoubleCheck.provider(ServiceModuleTokenErrorInterceptorFactory.create(serviceModule, tokenStoreProvider, contextProvider, cacheProvider));
      // The client needs the interceptor built on the line above, so the two lines must stay in
      // this order.
      this.clientProvider = DoubleCheck.provider(ServiceModuleClientFactory.create(serviceModule, sharedPreferencesProvider, tokenErrorInterceptorProvider));
      // The nested assignment sets webSocketProvider before the mapper uses it. The WebSocket
      // service needs the shared preferences and the client from the line above. The mapper also
      // takes the connectivity checker.
      this.mapperProvider = MapperServiceFactory.create(webSocketProvider = DoubleCheck.provider(ServiceModuleWebSocketServiceFactory.create(serviceModule, sharedPreferencesProvider, clientProvider)), connectivityCheckerProvider);
      this.configProvider = DoubleCheck.provider(ServiceModuleConfigFactory.create(serviceModule));
      // The error message parser needs both the Context and the Gson config assigned on the line
      // above.
      this.errorMessageParserProvider = DoubleCheck.provider(ServiceModuleErrorMessageParserFactory.create(serviceModule, contextProvider, configProvider));
      // Needs the mapper and the error parser. As a result, the first order tracking lookup may
      // also start up the WebSocket and client chain.
      this.orderTrackingProvider = DoubleCheck.provider(ServiceModuleOrderTrackingRepositoryFactory.create(serviceModule, mapperProvider, errorMessageParserProvider));
      // Reads from the same scoped AppDatabase as the SettingsDao, so both DAOs sit on one
      // database instance.
      this.balanceProvider = DoubleCheck.provider(DataModuleBalanceDaoFactory.create(dataModule, appDatabaseProvider));
      this.locationServiceProvider = DoubleCheck.provider(ServiceModuleLocationServiceFactory.create(serviceModule));
      this.notificationProvider = DoubleCheck.provider(ServiceModuleNotificationRepositoryFactory.create(serviceModule));
      // The CoroutineScope instance comes from AppModule. Only the duty repository uses it.
      this.deviceProvider = DoubleCheck.provider(AppModuleScopeFactory.create(appModule));
      // Shares the connectivity checker and session manager with the Retrofit repository and adds
      // the CoroutineScope from the line above.
      this.dutyRepositoryProvider = DoubleCheck.provider(ServiceModuleDutyRepositoryFactory.create(serviceModule, connectivityCheckerProvider, sessionManagerProvider, deviceProvider));
      this.analyticsProvider = DoubleCheck.provider(DataModuleStateHolderFactory.create(dataModule, contextProvider));
      this.paymentProvider = DoubleCheck.provider(ServiceModulePaymentRepositoryFactory.create(serviceModule, sessionManagerProvider));
      // The nested assignment creates the ticket DAO provider on the shared database before the
      // ticket repository uses it.
      this.ticketRepositoryProvider = DoubleCheck.provider(ServiceModuleTicketRepositoryFactory.create(serviceModule, ticketDaoProvider = DoubleCheck.provider(DataModuleTicketDaoFactory.create(dataModule, appDatabaseProvider))));
    }

    /**
     * Each fragment gets a new view model factory. The two DAOs passed to the fragment are the
     * same scoped instances that the factory itself receives.
     */
    private OrderCourierFragment injectOrderCourierFragmentMembers(OrderCourierFragment fragment) {
      OrderCourierFragmentInjector.injectBalanceDao(fragment, balanceProvider.get());
      // orderCourierProvider is set only by initializeCourierProviders. The constructor runs that
      // step before any injection can happen.
      OrderCourierFragmentInjector.injectOrderCourierDao(fragment, orderCourierProvider.get());
      OrderCourierFragmentInjector.injectViewModelFactory(fragment, provideOrderCourierViewModelFactory());
      return fragment;
    }

    /**
     * This screen gets two separate factories, one for order creation and one for auth. Each is a
     * new object, but they share one Retrofit repository.
     */
    private OrderCreationCodeInputFragment injectOrderCreationCodeInputFragmentMembers(
        OrderCreationCodeInputFragment fragment) {
      OrderCreationCodeInputFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      OrderCreationCodeInputFragmentInjector.injectAuthViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Fills the fields of the SessionManager instance passed in, whichever instance that is. The
     * SettingsDao, config and token error interceptor are the component's scoped instances.
     */
    private SessionManager injectSessionManagerMembers(SessionManager sessionManager) {
      SessionManagerInjector.injectSettingsDao(sessionManager, sessionStoreProvider.get());
      SessionManagerInjector.injectConfig(sessionManager, configProvider.get());
      // Getting the interceptor may also create the token store, the FirebaseTokenSaver and the
      // SettingsDao, if they do not exist yet.
      SessionManagerInjector.injectTokenErrorInterceptor(sessionManager, tokenErrorInterceptorProvider.get());
      return sessionManager;
    }

    private OrderCreationCodeInputWithoutRegistrationFragment injectOrderCreationCodeInputWithoutRegistrationFragmentMembers(
        OrderCreationCodeInputWithoutRegistrationFragment fragment) {
      OrderCreationCodeInputWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      OrderCreationCodeInputWithoutRegistrationFragmentInjector.injectAuthViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Gets both the main view model factory and the map factory. Each call to this method builds
     * new factory objects.
     */
    private OrdersListClientFragment injectOrdersListClientFragmentMembers(
        OrdersListClientFragment fragment) {
      OrdersListClientFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      OrdersListClientFragmentInjector.injectMapViewModelFactory(fragment, provideMapViewModelFactory());
      return fragment;
    }

    /**
     * Fields are filled in the listed order. The session manager, SettingsDao and location service
     * are shared scoped instances. The two view model factories are new for each injection.
     */
    private ProfileCourier injectProfileCourierMembers(ProfileCourier courier) {
      ProfileCourierInjector.injectProfileViewModelFactory(courier, provideProfileViewModelFactory());
      ProfileCourierInjector.injectSessionManager(courier, sessionManagerProvider.get());
      ProfileCourierInjector.injectSettingsDao(courier, sessionStoreProvider.get());
      ProfileCourierInjector.injectCourierViewModelFactory(courier, provideCourierViewModelFactory());
      ProfileCourierInjector.injectLocationService(courier, locationServiceProvider.get());
      return courier;
    }

    /**
     * Gets the same SettingsDao and SessionManager instances as ProfileCourier, so changes made
     * through them on one screen are seen on the other.
     */
    private ProfileCourierEdit injectProfileCourierEditMembers(ProfileCourierEdit edit) {
      ProfileCourierEditInjector.injectAuthViewModelFactory(edit, provideAuthViewModelFactory());
      ProfileCourierEditInjector.injectSettingsDao(edit, sessionStoreProvider.get());
      ProfileCourierEditInjector.injectSessionManager(edit, sessionManagerProvider.get());
      return edit;
    }

    /**
     * Gets both the profile factory and the main factory. Each is a new object, but they sit on
     * the same scoped repositories.
     */
    private ProfileCustomer injectProfileCustomerMembers(ProfileCustomer customer) {
      ProfileCustomerInjector.injectProfileViewModelFactory(customer, provideProfileViewModelFactory());
      ProfileCustomerInjector.injectSessionManager(customer, sessionManagerProvider.get());
      ProfileCustomerInjector.injectViewModelFactory(customer, provideMainViewModelFactory());
      return customer;
    }

    /**
     * Only the builder calls this, with non-null modules. The two setup steps must run in this
     * order: the courier DAO provider reads appDatabaseProvider, which the first step assigns.
     */
    private AppComponentImpl(AppModule appModule, DataModule dataModule,
                             ServiceModule serviceModule) {
      initializeProviders(appModule, dataModule, serviceModule);
      // Relies on appDatabaseProvider already being assigned by the call above.
      initializeCourierProviders(appModule, dataModule, serviceModule);
    }

    private CreateOrderWeb injectCreateOrderWebMembers(CreateOrderWeb web) {
      CreateOrderWebInjector.injectViewModelFactory(web, provideAuthViewModelFactory());
      return web;
    }

    private SettingNotificationFragment injectSettingNotificationFragmentMembers(
        SettingNotificationFragment fragment) {
      SettingNotificationFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    private FavoriteListFragment injectFavoriteListFragmentMembers(FavoriteListFragment fragment) {
      FavoriteListFragmentInjector.injectViewModelFactory(fragment, provideFavoriteListViewModelFactory());
      return fragment;
    }

    private SettingsTalbeNexFragment injectSettingsTalbeNexFragmentMembers(
        SettingsTalbeNexFragment fragment) {
      SettingsTalbeNexFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    private CustomerProfileInfo injectCustomerProfileInfoMembers(CustomerProfileInfo info) {
      CustomerProfileInfoInjector.injectViewModelFactory(info, provideCustomerProfileInfoViewModelFactory());
      return info;
    }

    private SplashFragment injectSplashFragmentMembers(SplashFragment fragment) {
      SplashFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private DutyDatesFragment injectDutyDatesFragmentMembers(DutyDatesFragment fragment) {
      DutyDatesFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    private DutyDetailFragment injectDutyDetailFragmentMembers(DutyDetailFragment fragment) {
      DutyDetailFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    private TicketPageFragment injectTicketPageFragmentMembers(TicketPageFragment fragment) {
      TicketPageFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      return fragment;
    }

    private DutyDetailPresenter injectDutyDetailPresenterMembers(DutyDetailPresenter presenter) {
      DutyDetailPresenterInjector.injectViewModelFactory(presenter, provideDutyViewModelFactory());
      return presenter;
    }

    private TicketsFragment injectTicketsFragmentMembers(TicketsFragment fragment) {
      TicketsFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      return fragment;
    }

    private DutyRootFragment injectDutyRootFragmentMembers(DutyRootFragment fragment) {
      DutyRootFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    private TicketRootFragment injectTicketRootFragmentMembers(TicketRootFragment fragment) {
      TicketRootFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      return fragment;
    }

    private RendaVanRouter injectRendaVanRouterMembers(RendaVanRouter router) {
      RendaVanRouterInjector.injectViewModelFactory(router, provideDutyViewModelFactory());
      return router;
    }

    private OrderRouter injectOrderRouterMembers(OrderRouter router) {
      OrderRouterInjector.injectViewModelFactory(router, provideTicketListViewModelFactory());
      return router;
    }

    private MainPageFragment injectMainPageFragmentMembers(MainPageFragment fragment) {
      MainPageFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private UserRatingFragment injectUserRatingFragmentMembers(UserRatingFragment fragment) {
      UserRatingFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private LocationChangeFragment injectLocationChangeFragmentMembers(LocationChangeFragment fragment) {
      LocationChangeFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    /**
     * Gets only the scoped SessionManager. No view model factory is built for this screen.
     */
    private WebBalance injectWebBalanceMembers(WebBalance balance) {
      WebBalanceInjector.injectSessionManager(balance, sessionManagerProvider.get());
      return balance;
    }

    private WebBalanceWithRegisterFragment injectWebBalanceWithRegisterFragmentMembers(
        WebBalanceWithRegisterFragment fragment) {
      WebBalanceWithRegisterFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private WithdrawMoneyBottomSheetDialogFragment injectWithdrawMoneyBottomSheetDialogFragmentMembers(
        WithdrawMoneyBottomSheetDialogFragment fragment) {
      WithdrawMoneyBottomSheetDialogFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    private MapYandexFragment injectMapYandexFragmentMembers(MapYandexFragment fragment) {
      MapYandexFragmentInjector.injectViewModelFactory(fragment, provideMapViewModelFactory());
      return fragment;
    }

    private WorkInStateFragment injectWorkInStateFragmentMembers(WorkInStateFragment fragment) {
      WorkInStateFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Returns a new factory on every call. The Retrofit repository is the single scoped instance.
     */
    private AddEmailViewModelFactory provideAddEmailViewModelFactory() {
      return new AddEmailViewModelFactory(retrofitProvider.get());
    }

    private MessageTicket injectMessageTicketMembers(MessageTicket ticket) {
      MessageTicketInjector.injectViewModelFactory(ticket, provideTicketViewModelFactory());
      return ticket;
    }

    /**
     * Returns a new factory on every call. Its four dependencies are scoped, so every screen using
     * this factory talks to the same Retrofit repository, order tracking repository, BalanceDao
     * and SettingsDao.
     */
    private MainViewModelFactory provideMainViewModelFactory() {
      return new MainViewModelFactory(retrofitProvider.get(), orderTrackingProvider.get(), balanceProvider.get(), sessionStoreProvider.get());
    }

    /**
     * The first call can create the whole network chain as well as order tracking, because both
     * providers are lazy.
     */
    private AuthViewModelFactory provideAuthViewModelFactory() {
      return new AuthViewModelFactory(retrofitProvider.get(), orderTrackingProvider.get());
    }

    private MySolnoBexFragment injectMySolnoBexFragmentMembers(MySolnoBexFragment fragment) {
      MySolnoBexFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private MapYandexViewModelFactory provideMapViewModelFactory() {
      return new MapYandexViewModelFactory(retrofitProvider.get());
    }

    private BalanceViewModelFactory provideBalanceViewModelFactory() {
      return new BalanceViewModelFactory(retrofitProvider.get());
    }

    private TicketViewModelFactory provideTicketViewModelFactory() {
      return new TicketViewModelFactory(retrofitProvider.get());
    }

    private BlackListViewModelFactory provideBlackListViewModelFactory() {
      return new BlackListViewModelFactory(retrofitProvider.get());
    }

    private NewBalanceFragment injectNewBalanceFragmentMembers(NewBalanceFragment fragment) {
      NewBalanceFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    /**
     * Built from the payment repository and the Retrofit repository. The payment repository is
     * created on first use from the scoped SessionManager.
     */
    private NotificationsViewModelFactory provideNotificationsViewModelFactory() {
      return new NotificationsViewModelFactory(paymentProvider.get(), retrofitProvider.get());
    }

    private FastSearchViewModelFactory provideFastSearchViewModelFactory() {
      return new FastSearchViewModelFactory(retrofitProvider.get());
    }

    private NewFragmentFilter injectNewFragmentFilterMembers(NewFragmentFilter filter) {
      NewFragmentFilterInjector.injectViewModelFactory(filter, provideMainViewModelFactory());
      return filter;
    }

    private DepositsViewModelFactory provideDepositsViewModelFactory() {
      return new DepositsViewModelFactory(retrofitProvider.get());
    }

    /**
     * Also takes the application Context from AppModule, not the Context of the screen being
     * injected.
     */
    private ProfileViewModelFactory provideProfileViewModelFactory() {
      return new ProfileViewModelFactory(connectivityCheckerProvider.get(), contextProvider.get(), retrofitProvider.get());
    }

    private NewLoginTwoFragment injectNewLoginTwoFragmentMembers(NewLoginTwoFragment fragment) {
      NewLoginTwoFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private OnlineAddCardViewModelFactory provideMelviMexViewModelFactory() {
      return new OnlineAddCardViewModelFactory(retrofitProvider.get());
    }

    /**
     * Combines the Retrofit repository with the shared SettingsDao.
     */
    private InviteFriendsViewModelFactory provideInviteFriendsViewModelFactory() {
      return new InviteFriendsViewModelFactory(retrofitProvider.get(), sessionStoreProvider.get());
    }

    private OrderClientViewModelFactory provideOrderClientViewModelFactory() {
      return new OrderClientViewModelFactory(retrofitProvider.get());
    }

    private RenriToViewModelFactory provideRenriToViewModelFactory() {
      return new RenriToViewModelFactory(retrofitProvider.get());
    }

    private DutyListFragment injectDutyListFragmentMembers(DutyListFragment fragment) {
      DutyListFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    /**
     * Takes the same BalanceDao and order courier DAO instances that OrderCourierFragment receives
     * directly.
     */
    private OrderCourierViewModelFactory provideOrderCourierViewModelFactory() {
      return new OrderCourierViewModelFactory(retrofitProvider.get(), balanceProvider.get(), orderCourierProvider.get());
    }

    private CustomerProfileInfoViewModelFactory provideCustomerProfileInfoViewModelFactory() {
      return new CustomerProfileInfoViewModelFactory(retrofitProvider.get());
    }

    private NotificationListFragment injectNotificationListFragmentMembers(
        NotificationListFragment fragment) {
      NotificationListFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    private OrderCreateViewModelFactory provideOrderCreateViewModelFactory() {
      return new OrderCreateViewModelFactory(retrofitProvider.get());
    }

    /**
     * The duty repository is scoped. All duty screens, presenters and routers share it through
     * separate factory objects.
     */
    private DutyViewModelFactory provideDutyViewModelFactory() {
      return new DutyViewModelFactory(retrofitProvider.get(), dutyRepositoryProvider.get());
    }

    private NotificationFragment injectNotificationFragmentMembers(NotificationFragment fragment) {
      NotificationFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    private OrderCreationViewModelFactory provideOrderCreationViewModelFactory() {
      return new OrderCreationViewModelFactory(retrofitProvider.get());
    }

    private FavoriteListViewModelFactory provideFavoriteListViewModelFactory() {
      return new FavoriteListViewModelFactory(retrofitProvider.get());
    }

    private MelviMex injectMelviMexMembers(MelviMex card) {
      OnlineAddCardInjector.injectViewModelFactory(card, provideMelviMexViewModelFactory());
      return card;
    }

    private PaymentQrCodeViewModelFactory providePaymentQrCodeViewModelFactory() {
      return new PaymentQrCodeViewModelFactory(retrofitProvider.get());
    }

    private TalbeNexViewModelFactory provideTalbeNexViewModelFactory() {
      return new TalbeNexViewModelFactory(retrofitProvider.get());
    }

    private OnlineAvatar injectOnlineAvatarMembers(OnlineAvatar avatar) {
      OnlineAvatarInjector.injectViewModelFactory(avatar, provideProfileViewModelFactory());
      return avatar;
    }

    private FenteNorViewModelFactory provideFenteNorViewModelFactory() {
      return new FenteNorViewModelFactory(retrofitProvider.get());
    }

    private OnlineProfile injectOnlineProfileMembers(OnlineProfile profile) {
      OnlineProfileInjector.injectViewModelFactory(profile, provideProfileViewModelFactory());
      return profile;
    }

    private CourierViewModelFactory provideCourierViewModelFactory() {
      return new CourierViewModelFactory(retrofitProvider.get());
    }

    /**
     * Kept separate from initializeProviders but must run after it, because it reads
     * appDatabaseProvider. Calling it earlier would pass a null provider to the DAO factory.
     */
    private void initializeCourierProviders(AppModule appModule, DataModule dataModule,
                                            ServiceModule serviceModule) {
      // Sits on the same scoped AppDatabase as the other DAOs.
      this.orderCourierProvider = DoubleCheck.provider(DataModuleOrderCourierDaoFactory.create(dataModule, appDatabaseProvider));
    }

    private OrderClientFragment injectOrderClientFragmentMembers(OrderClientFragment fragment) {
      OrderClientFragmentInjector.injectViewModelFactory(fragment, provideOrderClientViewModelFactory());
      return fragment;
    }

    private TalbeNexDescriptionViewModelFactory provideTalbeNexDescriptionViewModelFactory() {
      return new TalbeNexDescriptionViewModelFactory(retrofitProvider.get());
    }

    private AddBalanceBottomSheetDialogFragment injectAddBalanceBottomSheetDialogFragmentMembers(
        AddBalanceBottomSheetDialogFragment fragment) {
      AddBalanceBottomSheetDialogFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    private OrderConfirmationFragment injectOrderConfirmationFragmentMembers(
        OrderConfirmationFragment fragment) {
      OrderConfirmationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    /**
     * The ticket repository wraps the ticket DAO created in initializeProviders. The first call
     * therefore opens the database if nothing else has.
     */
    private TicketListViewModelFactory provideTicketListViewModelFactory() {
      return new TicketListViewModelFactory(ticketRepositoryProvider.get(), retrofitProvider.get());
    }

    private AddEmailFragment injectAddEmailFragmentMembers(AddEmailFragment fragment) {
      AddEmailFragmentInjector.injectViewModelFactory(fragment, provideAddEmailViewModelFactory());
      return fragment;
    }

    private AdditionalServicesFragment injectAdditionalServicesFragmentMembers(
        AdditionalServicesFragment fragment) {
      AdditionalServicesFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private OrderCreate injectOrderCreateMembers(OrderCreate create) {
      OrderCreateInjector.injectViewModelFactory(create, provideOrderCreateViewModelFactory());
      return create;
    }

    private AdditionalServicesWithoutRegistrationFragment injectAdditionalServicesWithoutRegistrationFragmentMembers(
        AdditionalServicesWithoutRegistrationFragment fragment) {
      AdditionalServicesWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private DutyScheduleFragment injectDutyScheduleFragmentMembers(DutyScheduleFragment fragment) {
      DutyScheduleFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    private OrderCreationFragment injectOrderCreationFragmentMembers(OrderCreationFragment fragment) {
      OrderCreationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private AutoAssignmentFragment injectAutoAssignmentFragmentMembers(AutoAssignmentFragment fragment) {
      AutoAssignmentFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private OrderDetailsDialog injectOrderDetailsDialogMembers(OrderDetailsDialog dialog) {
      OrderDetailsDialogInjector.injectViewModelFactory(dialog, provideMainViewModelFactory());
      return dialog;
    }

    private BankCardFragment injectBankCardFragmentMembers(BankCardFragment fragment) {
      BankCardFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    private BlackListFragment injectBlackListFragmentMembers(BlackListFragment fragment) {
      BlackListFragmentInjector.injectViewModelFactory(fragment, provideBlackListViewModelFactory());
      return fragment;
    }

    private PaymentQRCodeFragment injectPaymentQRCodeFragmentMembers(PaymentQRCodeFragment fragment) {
      PaymentQRCodeFragmentInjector.injectViewModelFactory(fragment, providePaymentQrCodeViewModelFactory());
      return fragment;
    }

    /**
     * BlogPageViewModelFactory is built directly with no dependencies, so it uses none of the
     * scoped instances.
     */
    private BlogPageFragment injectBlogPageFragmentMembers(BlogPageFragment fragment) {
      BlogPageFragmentInjector.injectViewModelFactory(fragment, new BlogPageViewModelFactory());
      return fragment;
    }

    private FenteNorFragment injectFenteNorFragmentMembers(FenteNorFragment fragment) {
      FenteNorFragmentInjector.injectViewModelFactory(fragment, provideFenteNorViewModelFactory());
      return fragment;
    }

    private DepositFragment injectDepositFragmentMembers(DepositFragment fragment) {
      DepositFragmentInjector.injectViewModelFactory(fragment, provideDepositsViewModelFactory());
      return fragment;
    }

    private PhotoPasport injectPhotoPasportMembers(PhotoPasport pasport) {
      PhotoPasportInjector.injectViewModelFactory(pasport, provideProfileViewModelFactory());
      return pasport;
    }

    private BottomSheetEvaluateTheWorkFragment injectBottomSheetEvaluateTheWorkFragmentMembers(
        BottomSheetEvaluateTheWorkFragment fragment) {
      BottomSheetEvaluateTheWorkFragmentInjector.injectViewModelFactory(fragment, provideTicketViewModelFactory());
      return fragment;
    }

    private PlugPremiumBottomSheetDialogFragment injectPlugPremiumBottomSheetDialogFragmentMembers(
        PlugPremiumBottomSheetDialogFragment fragment) {
      PlugPremiumBottomSheetDialogFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    private BottomSheetFastSearchFragment injectBottomSheetFastSearchFragmentMembers(
        BottomSheetFastSearchFragment fragment) {
      BottomSheetFastSearchFragmentInjector.injectViewModelFactory(fragment, provideFastSearchViewModelFactory());
      return fragment;
    }

    private CameraFragment injectCameraFragmentMembers(CameraFragment fragment) {
      CameraFragmentInjector.injectViewModelFactory(fragment, provideProfileViewModelFactory());
      return fragment;
    }

    private CameraFragmentMessageTicket injectCameraFragmentMessageTicketMembers(
        CameraFragmentMessageTicket ticket) {
      CameraFragmentMessageTicketInjector.injectViewModelFactory(ticket, provideProfileViewModelFactory());
      return ticket;
    }

    private CaptchaFragment injectCaptchaFragmentMembers(CaptchaFragment fragment) {
      CaptchaFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ReceiverFragment injectReceiverFragmentMembers(ReceiverFragment fragment) {
      ReceiverFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ChoiceOfDeliveryMethodsFragment injectChoiceOfDeliveryMethodsFragmentMembers(
        ChoiceOfDeliveryMethodsFragment fragment) {
      ChoiceOfDeliveryMethodsFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private ReceiverOrderFragment injectReceiverOrderFragmentMembers(ReceiverOrderFragment fragment) {
      ReceiverOrderFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ClientPromoCodeFragment injectClientPromoCodeFragmentMembers(ClientPromoCodeFragment fragment) {
      ClientPromoCodeFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private RecoveryFragment injectRecoveryFragmentMembers(RecoveryFragment fragment) {
      RecoveryFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ConfirmEmailFragment injectConfirmEmailFragmentMembers(ConfirmEmailFragment fragment) {
      ConfirmEmailFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private RecoveryNewPassFragment injectRecoveryNewPassFragmentMembers(
        RecoveryNewPassFragment fragment) {
      RecoveryNewPassFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ConfirmFragment injectConfirmFragmentMembers(ConfirmFragment fragment) {
      ConfirmFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private RegistrationFragment injectRegistrationFragmentMembers(RegistrationFragment fragment) {
      RegistrationFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private OrdersOverviewFragment injectOrdersOverviewFragmentMembers(OrdersOverviewFragment fragment) {
      OrdersOverviewFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    /**
     * RoutePresenter gets the deposits factory, not the duty factory.
     */
    private RoutePresenter injectRoutePresenterMembers(RoutePresenter presenter) {
      RoutePresenterInjector.injectViewModelFactory(presenter, provideDepositsViewModelFactory());
      return presenter;
    }

    private CourierInviteFriendsFragment injectCourierInviteFriendsFragmentMembers(
        CourierInviteFriendsFragment fragment) {
      CourierInviteFriendsFragmentInjector.injectViewModelFactory(fragment, provideInviteFriendsViewModelFactory());
      return fragment;
    }

    private DutyFragment injectDutyFragmentMembers(DutyFragment fragment) {
      DutyFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    private OrdersFragment injectOrdersFragmentMembers(OrdersFragment fragment) {
      OrdersFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private TalbeNexDescriptionFragment injectTalbeNexDescriptionFragmentMembers(
        TalbeNexDescriptionFragment fragment) {
      TalbeNexDescriptionFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexDescriptionViewModelFactory());
      return fragment;
    }

    /**
     * Gets the courier rating factory, which only uses the Retrofit repository.
     */
    private CourierPresenter injectCourierPresenterMembers(CourierPresenter presenter) {
      CourierPresenterInjector.injectViewModelFactory(presenter, provideRenriToViewModelFactory());
      return presenter;
    }

    private TalbeNexOldFragment injectTalbeNexOldFragmentMembers(
        TalbeNexOldFragment fragment) {
      TalbeNexOldFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    private CustomerFragment injectCustomerFragmentMembers(CustomerFragment fragment) {
      CustomerFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private LanlaRiaFragment injectLanlaRiaFragmentMembers(
        LanlaRiaFragment fragment) {
      LanlaRiaFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    /**
     * The public injection methods below pass straight to the matching private helper. Whichever
     * dependencies the helper needs are created on first use.
     */
    @Override
    public void injectMainStateFragment(MainStateFragment fragment) {
      injectMainStateFragmentMembers(fragment);
    }

    @Override
    public void injectBottomSheetEvaluateTheWorkFragment(BottomSheetEvaluateTheWorkFragment fragment) {
      injectBottomSheetEvaluateTheWorkFragmentMembers(fragment);
    }

    @Override
    public void injectNewBalanceFragment(NewBalanceFragment fragment) {
      injectNewBalanceFragmentMembers(fragment);
    }

    @Override
    public void injectMainPageFragment(MainPageFragment fragment) {
      injectMainPageFragmentMembers(fragment);
    }

    @Override
    public void injectAdditionalServicesWithoutRegistrationFragment(
        AdditionalServicesWithoutRegistrationFragment fragment) {
      injectAdditionalServicesWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void injectLocationChangeFragment(LocationChangeFragment fragment) {
      injectLocationChangeFragmentMembers(fragment);
    }

    @Override
    public void injectBlackListFragment(BlackListFragment fragment) {
      injectBlackListFragmentMembers(fragment);
    }

    @Override
    public void injectOrderCreationCodeInputWithoutRegistrationFragment(
        OrderCreationCodeInputWithoutRegistrationFragment fragment) {
      injectOrderCreationCodeInputWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void injectDutyFragment(DutyFragment fragment) {
      injectDutyFragmentMembers(fragment);
    }

    @Override
    public void injectReceiverFragment(ReceiverFragment fragment) {
      injectReceiverFragmentMembers(fragment);
    }

    @Override
    public void injectOrderConfirmationFragment(OrderConfirmationFragment fragment) {
      injectOrderConfirmationFragmentMembers(fragment);
    }

    @Override
    public void injectTicketsFragment(TicketsFragment fragment) {
      injectTicketsFragmentMembers(fragment);
    }

    @Override
    public void injectTicketPageFragment(TicketPageFragment fragment) {
      injectTicketPageFragmentMembers(fragment);
    }

    @Override
    public void injectConfirmEmailFragment(ConfirmEmailFragment fragment) {
      injectConfirmEmailFragmentMembers(fragment);
    }

    @Override
    public void injectDutyDetailFragment(DutyDetailFragment fragment) {
      injectDutyDetailFragmentMembers(fragment);
    }

    @Override
    public void injectNewFragmentFilter(NewFragmentFilter filter) {
      injectNewFragmentFilterMembers(filter);
    }

    @Override
    public void injectOrderCreationFragment(OrderCreationFragment fragment) {
      injectOrderCreationFragmentMembers(fragment);
    }

    @Override
    public void injectPaymentQRCodeFragment(PaymentQRCodeFragment fragment) {
      injectPaymentQRCodeFragmentMembers(fragment);
    }

    @Override
    public void injectMelviMex(MelviMex card) {
      injectMelviMexMembers(card);
    }

    @Override
    public void injectTicketRootFragment(TicketRootFragment fragment) {
      injectTicketRootFragmentMembers(fragment);
    }

    @Override
    public void injectCustomerProfileInfo(CustomerProfileInfo info) {
      injectCustomerProfileInfoMembers(info);
    }

    /**
     * Fills the given SessionManager with its SettingsDao, config and token error interceptor.
     */
    @Override
    public void injectSessionManager(SessionManager sessionManager) {
      injectSessionManagerMembers(sessionManager);
    }

    @Override
    public void injectChoiceOfDeliveryMethodsFragment(ChoiceOfDeliveryMethodsFragment fragment) {
      injectChoiceOfDeliveryMethodsFragmentMembers(fragment);
    }

    @Override
    public void injectProfileCustomer(ProfileCustomer customer) {
      injectProfileCustomerMembers(customer);
    }

    @Override
    public void injectNotificationListFragment(NotificationListFragment fragment) {
      injectNotificationListFragmentMembers(fragment);
    }

    @Override
    public void injectWebBalanceWithRegisterFragment(WebBalanceWithRegisterFragment fragment) {
      injectWebBalanceWithRegisterFragmentMembers(fragment);
    }

    @Override
    public void injectStartScreenFragment(StartScreenFragment fragment) {
      injectStartScreenFragmentMembers(fragment);
    }

    @Override
    public void injectUserRatingFragment(UserRatingFragment fragment) {
      injectUserRatingFragmentMembers(fragment);
    }

    @Override
    public void injectMySolnoBexFragment(MySolnoBexFragment fragment) {
      injectMySolnoBexFragmentMembers(fragment);
    }

    @Override
    public void injectBlogPageFragment(BlogPageFragment fragment) {
      injectBlogPageFragmentMembers(fragment);
    }

    @Override
    public void injectOrdersFragment(OrdersFragment fragment) {
      injectOrdersFragmentMembers(fragment);
    }

    @Override
    public void injectPlugPremiumBottomSheetDialogFragment(PlugPremiumBottomSheetDialogFragment fragment) {
      injectPlugPremiumBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void injectPhotoPasport(PhotoPasport pasport) {
      injectPhotoPasportMembers(pasport);
    }

    @Override
    public void injectDepositFragment(DepositFragment fragment) {
      injectDepositFragmentMembers(fragment);
    }

    @Override
    public void injectClientPromoCodeFragment(ClientPromoCodeFragment fragment) {
      injectClientPromoCodeFragmentMembers(fragment);
    }

    @Override
    public void injectRoutePresenter(RoutePresenter presenter) {
      injectRoutePresenterMembers(presenter);
    }

    @Override
    public void injectWithdrawMoneyBottomSheetDialogFragment(
        WithdrawMoneyBottomSheetDialogFragment fragment) {
      injectWithdrawMoneyBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void injectDutyListFragment(DutyListFragment fragment) {
      injectDutyListFragmentMembers(fragment);
    }

    @Override
    public void injectOnlineProfile(OnlineProfile profile) {
      injectOnlineProfileMembers(profile);
    }

    @Override
    public void injectMainFragment(MainFragment fragment) {
      injectMainFragmentMembers(fragment);
    }

    @Override
    public void injectDutyRootFragment(DutyRootFragment fragment) {
      injectDutyRootFragmentMembers(fragment);
    }

    @Override
    public void injectCreateOrderWeb(CreateOrderWeb web) {
      injectCreateOrderWebMembers(web);
    }

    @Override
    public void injectAdditionalServicesFragment(AdditionalServicesFragment fragment) {
      injectAdditionalServicesFragmentMembers(fragment);
    }

    @Override
    public void injectCameraFragmentMessageTicket(CameraFragmentMessageTicket ticket) {
      injectCameraFragmentMessageTicketMembers(ticket);
    }

    @Override
    public void injectRendaVanRouter(RendaVanRouter router) {
      injectRendaVanRouterMembers(router);
    }

    @Override
    public void injectWorkInStateFragment(WorkInStateFragment fragment) {
      injectWorkInStateFragmentMembers(fragment);
    }

    @Override
    public void injectBankCardFragment(BankCardFragment fragment) {
      injectBankCardFragmentMembers(fragment);
    }

    @Override
    public void injectCourierInviteFriendsFragment(CourierInviteFriendsFragment fragment) {
      injectCourierInviteFriendsFragmentMembers(fragment);
    }

    @Override
    public void injectTalbeNexOldFragment(TalbeNexOldFragment fragment) {
      injectTalbeNexOldFragmentMembers(fragment);
    }

    @Override
    public void injectMapYandexFragment(MapYandexFragment fragment) {
      injectMapYandexFragmentMembers(fragment);
    }

    @Override
    public void injectOnlineAvatar(OnlineAvatar avatar) {
      injectOnlineAvatarMembers(avatar);
    }

    /**
     * Leaves the fragment unchanged. No dependencies are obtained from this component.
     */
    @Override
    public void injectDutyOverviewFragment(DutyOverviewFragment fragment) {
    }

    @Override
    public void injectMessageTicket(MessageTicket ticket) {
      injectMessageTicketMembers(ticket);
    }

    @Override
    public void injectBottomSheetFastSearchFragment(BottomSheetFastSearchFragment fragment) {
      injectBottomSheetFastSearchFragmentMembers(fragment);
    }

    @Override
    public void injectAddBalanceBottomSheetDialogFragment(AddBalanceBottomSheetDialogFragment fragment) {
      injectAddBalanceBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void injectDutyDatesFragment(DutyDatesFragment fragment) {
      injectDutyDatesFragmentMembers(fragment);
    }

    @Override
    public void injectNewTwoAuthActivity(NewTwoAuthActivity activity) {
      injectNewTwoAuthActivityMembers(activity);
    }

    @Override
    public void injectRecoveryFragment(RecoveryFragment fragment) {
      injectRecoveryFragmentMembers(fragment);
    }

    @Override
    public void injectOrderDetailsDialog(OrderDetailsDialog dialog) {
      injectOrderDetailsDialogMembers(dialog);
    }

    @Override
    public void injectRegistrationFragment(RegistrationFragment fragment) {
      injectRegistrationFragmentMembers(fragment);
    }

    @Override
    public void injectTalbeNexDescriptionFragment(TalbeNexDescriptionFragment fragment) {
      injectTalbeNexDescriptionFragmentMembers(fragment);
    }

    @Override
    public void injectNewLoginTwoFragment(NewLoginTwoFragment fragment) {
      injectNewLoginTwoFragmentMembers(fragment);
    }

    @Override
    public void injectConfirmFragment(ConfirmFragment fragment) {
      injectConfirmFragmentMembers(fragment);
    }

    @Override
    public void injectOrderCourierFragment(OrderCourierFragment fragment) {
      injectOrderCourierFragmentMembers(fragment);
    }

    @Override
    public void injectProfileCourier(ProfileCourier courier) {
      injectProfileCourierMembers(courier);
    }

    @Override
    public void injectCourierPresenter(CourierPresenter presenter) {
      injectCourierPresenterMembers(presenter);
    }

    @Override
    public void injectWebBalance(WebBalance balance) {
      injectWebBalanceMembers(balance);
    }

    @Override
    public void injectNotificationFragment(NotificationFragment fragment) {
      injectNotificationFragmentMembers(fragment);
    }

    @Override
    public void injectDutyScheduleFragment(DutyScheduleFragment fragment) {
      injectDutyScheduleFragmentMembers(fragment);
    }

    /**
     * The first call can create a large part of the graph, because MainActivity needs the
     * SettingsDao, the Retrofit chain, the token store, the location service and the
     * FirebaseTokenSaver.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    @Override
    public void injectSettingNotificationFragment(SettingNotificationFragment fragment) {
      injectSettingNotificationFragmentMembers(fragment);
    }

    @Override
    public void injectSettingsTalbeNexFragment(SettingsTalbeNexFragment fragment) {
      injectSettingsTalbeNexFragmentMembers(fragment);
    }

    @Override
    public void injectAddEmailFragment(AddEmailFragment fragment) {
      injectAddEmailFragmentMembers(fragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment fragment) {
      injectSplashFragmentMembers(fragment);
    }

    @Override
    public void injectCameraFragment(CameraFragment fragment) {
      injectCameraFragmentMembers(fragment);
    }

    @Override
    public void injectOrderCreate(OrderCreate create) {
      injectOrderCreateMembers(create);
    }

    @Override
    public void injectAutoAssignmentFragment(AutoAssignmentFragment fragment) {
      injectAutoAssignmentFragmentMembers(fragment);
    }

    @Override
    public void injectFenteNorFragment(FenteNorFragment fragment) {
      injectFenteNorFragmentMembers(fragment);
    }

    @Override
    public void injectCaptchaFragment(CaptchaFragment fragment) {
      injectCaptchaFragmentMembers(fragment);
    }

    @Override
    public void injectLanlaRiaFragment(LanlaRiaFragment fragment) {
      injectLanlaRiaFragmentMembers(fragment);
    }

    @Override
    public void injectDutyDetailPresenter(DutyDetailPresenter presenter) {
      injectDutyDetailPresenterMembers(presenter);
    }

    @Override
    public void injectOrdersListClientFragment(OrdersListClientFragment fragment) {
      injectOrdersListClientFragmentMembers(fragment);
    }

    @Override
    public void injectOrdersOverviewFragment(OrdersOverviewFragment fragment) {
      injectOrdersOverviewFragmentMembers(fragment);
    }

    @Override
    public void injectRecoveryNewPassFragment(RecoveryNewPassFragment fragment) {
      injectRecoveryNewPassFragmentMembers(fragment);
    }

    @Override
    public void injectOrderRouter(OrderRouter router) {
      injectOrderRouterMembers(router);
    }

    @Override
    public void injectReceiverOrderFragment(ReceiverOrderFragment fragment) {
      injectReceiverOrderFragmentMembers(fragment);
    }

    @Override
    public void injectOrderCreationCodeInputFragment(OrderCreationCodeInputFragment fragment) {
      injectOrderCreationCodeInputFragmentMembers(fragment);
    }

    @Override
    public void injectProfileCourierEdit(ProfileCourierEdit edit) {
      injectProfileCourierEditMembers(edit);
    }

    @Override
    public void injectCustomerFragment(CustomerFragment fragment) {
      injectCustomerFragmentMembers(fragment);
    }

    @Override
    public void injectOrderClientFragment(OrderClientFragment fragment) {
      injectOrderClientFragmentMembers(fragment);
    }

    @Override
    public void injectFavoriteListFragment(FavoriteListFragment fragment) {
      injectFavoriteListFragmentMembers(fragment);
    }
  }
}
