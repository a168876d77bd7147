/*
 * Builds one Dagger object graph for the app and fills the dependency fields of activities,
 * fragments, dialogs and ApiService objects passed to it. AppComponentBuilder takes an AppModule,
 * adds default DatabaseModule and NetworkModule objects, and returns an AppComponentImpl typed as
 * FragmentNavigator. The AppComponentImpl constructor assigns every Provider field in dependency
 * order and wraps all but one in DoubleCheck. As a result, each object is created on its first
 * get() and then shared by every screen that asks for it. Each provide method builds a new view
 * model factory over those shared objects. The inject overrides forward to private
 * injectXxxMembers methods, which pass factories and scoped instances to static injector classes.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.melvimex.MelviMexViewModelFactory;

import app.viewmodel.factory.AddEmailViewModelFactory;

import blog.BlogLinkTrigger;

import app.bankcard.BankCardBottomSheetDialogFragment;

import app.viewmodel.RepositoryViewModelFactory;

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
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationWithoutRegistrationFragment;
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationWithoutRegistrationFragment;
import com.app.peshkariki.Fragment.ordercreation.location.LocationChangeWithoutRegistrationFragment;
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

import app.profile.viewmodel.ProfileViewModelFactory;

import activeOrders.ActiveOrdersFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dao.MyOrderCourierDao;
import app.dao.InstructionOrderDao;
import app.dao.SettingsDao;
import app.dao.TicketDao;

import app.deposit.bonus.DepositFragment;

import app.deposits.DepositsViewModelFactory;

import app.duty.DutyViewModelFactory;

import duty.dates.DutyDatesFragment;

import app.duty3.DutyFragment;

import app.archive.ArchiveDutyListFragment;

import app.tabs.StatsTabsFragment;

import app.duty.page.DutyPageFragment;

import app.rendavan.RendaVanFragment;

import noduty.NoDutyFragment;

import app.duty.repository.DutyRepository;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import app.util2.ErrorMessageParser;

import app.viewmodel3.ViewModelFactory2;
import app.talbenex.description.TalbeNexViewModelFactory;

import app.fastsearch.BottomSheetFastSearchViewModelFactory;

import app.customer.favorite.FavoriteListFragment;
import app.customer.favorite.FavoriteListViewModelFactory;

import app.network.interceptor.TokenErrorInterceptor;

import app.courier.invite.InviteFriendsViewModelFactory;

import app.location.LocationWorkScheduler;

import app.factory.ViewModelFactory;

import calnetor.CourierStatisticsFragment;

import tracking.OrderTrackingDatasource;

import app.map.MapYandexViewModelFactory;

import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.di2.NetworkModule;

import app.repository.RepositoryRetrofit;

import app.notifications.NotificationsFactory;

import notifications.NotificationsFragment;

import app.orderclient.OrderClientViewModelFactory;

import app.order.OrderCourierViewModelFactory;

import app.order.create.OrderViewModelFactory;

import velnerix.OrdersFragment;

import app.solnobex.MySolnoBexFragment;

import app.alletra.AlleTraOrdersFragment;

import app.payment2.PaymentQrCodeViewModelFactory;

import app.fentenor.FenteNorViewModelFactory;

import okhttp3.OkHttpClient;

import app.ui.courier.CourierViewModelFactory;

import app.services.FirebaseTokenSaver;

import renrito.RenriToFragment;
import renrito.RenriToViewModelFactory;

import app.binding.rating.RatingFragmentInjector;

import app.network.ConnectivityChecker;
import app.data.NotificationRepository;
import app.data.TicketRepository;

import app.deposit.rubles.RublesFragment;

import app.api.ApiService;

import app.retrofit.RetrofitApi;

import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment;
import app.orders2.StateHolder;

import ticket.TicketViewModelFactory;

import app.tickets2.TicketsFragment;

import app.tickets.TicketsCloseQuestionsFragment;

import app.repository.orderTracking.OrderTrackingRepository;

import app.withdraw.WithdrawMoneyBottomSheetDialogFragment;

/**
 * Holds no state of its own and exposes only builder(). The graph lives in the nested private
 * AppComponentImpl, which callers reach only through the FragmentNavigator that
 * AppComponentBuilder.build returns.
 */
public final class AppComponent {

  /**
   * Returns a new builder on each call. Two builders share nothing, so graphs built from them hold
   * separate scoped instances of every repository, DAO and client.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Collects the modules before the graph is created. Only AppModule has a setter. DatabaseModule and
   * NetworkModule are always created with their no-argument constructors.
   */
  public static final class AppComponentBuilder {
    /**
     * Stays null until appModule(...) is called, and build() refuses to run while it is null.
     */
    private AppModule appModule;

    /**
     * No setter assigns this. The first build() call fills it with a new DatabaseModule, and later
     * build() calls on the same builder reuse that object.
     */
    private DatabaseModule dataModule;

    /**
     * Like dataModule, this has no setter. It is created on the first build() and reused by later
     * builds of this builder.
     */
    private NetworkModule serviceModule;

    /**
     * Can run more than once. Each call makes a new AppComponentImpl, so scoped objects such as
     * the Retrofit repository are never shared between two results, even though the module objects
     * are shared.
     */
    public FragmentNavigator build() {
      // Throws IllegalStateException if appModule was never called. This happens here rather
      // than later, when the first provider would need the Context.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // DatabaseModule and NetworkModule take no configuration, so a null field is replaced by a fresh
      // default instance.
      if (dataModule == null) {
        dataModule = new DatabaseModule();
      }
      if (serviceModule == null) {
        serviceModule = new NetworkModule();
      }
      // The DoubleCheck-wrapped providers set up by the constructor call their factories only on
      // the first get(), so building the graph does not by itself open the database or create the
      // HTTP client.
      return new AppComponentImpl(appModule, dataModule, serviceModule);
    }

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private AppComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for null. A second call replaces
     * the module set by the first. The method returns this so calls chain, as in
     * AppComponent.builder().appModule(module).build().
     */
    public AppComponent.AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Owns every provider of the graph. The fields are assigned only in the constructor's two
   * initialise calls and are then only read by the provide and inject methods. Objects behind
   * DoubleCheck providers live as long as this instance, so screens injected by different
   * components never share them.
   */
  private static final class AppComponentImpl implements FragmentNavigator {
    /**
     * Holds InstructionOrderDao instances, despite its name. It is assigned last, in
     * initializeCourierProviders, and read by OrderCourierFragment injection and by the order
     * courier view model factory.
     */
    private Provider<InstructionOrderDao> orderCourierProvider;

    /**
     * The scoped Context from AppModule. The database, connectivity checker, shared preferences,
     * app.orders2.StateHolder, token error interceptor, error message parser and both profile
     * factory methods all build on this one instance.
     */
    private Provider<Context> contextProvider;

    /**
     * The scoped AppDatabase. The SettingsDao, MyOrderCourierDao, TicketDao and
     * InstructionOrderDao providers are all derived from it, so the four DAOs sit on one database
     * object.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Holds the SettingsDao from DatabaseModule, despite its name. MainActivity, ApiService, the
     * profile screens and several view model factories all share this one instance.
     */
    private Provider<SettingsDao> sessionStoreProvider;

    /**
     * The scoped checker, built from the Context. The Retrofit repository, the order tracking
     * datasource, the duty repository and both profile factory methods receive this same instance.
     */
    private Provider<ConnectivityChecker> connectivityCheckerProvider;

    /**
     * Holds the scoped ApiService, despite its name. The Retrofit, duty and NotificationRepository
     * providers are built on it, and ProfileCourier, ProfileCourierEdit, ProfileCustomer and
     * WebBalance receive it directly.
     */
    private Provider<ApiService> sessionManagerProvider;

    /**
     * The scoped SharedPreferences from DatabaseModule. It feeds the Retrofit repository, the
     * OkHttpClient and the RetrofitApi, so all three read the same preferences object.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The scoped RepositoryRetrofit. Nearly every provide method in this class passes it to a new
     * factory, so the screens behind those factories share one repository instance.
     */
    private Provider<RepositoryRetrofit> retrofitProvider;

    /**
     * Of type app.api.StateHolder, unlike the app.orders2.StateHolder in analyticsProvider.
     * MainActivity, NewTwoAuthActivity and the token error interceptor all get this one instance.
     */
    private Provider<app.api.StateHolder> tokenStoreProvider;

    /**
     * Holds a FirebaseTokenSaver, despite its name. It is built from the SettingsDao and handed
     * both to MainActivity and to the token error interceptor.
     */
    private Provider<FirebaseTokenSaver> cacheProvider;

    /**
     * Built from the token store, the Context and the FirebaseTokenSaver. The same interceptor
     * goes into the OkHttpClient and into any ApiService passed to inject.
     */
    private Provider<TokenErrorInterceptor> tokenErrorInterceptorProvider;

    /**
     * The OkHttpClient built from the shared preferences and the token error interceptor. The WebSocket
     * service is built on top of it.
     */
    private Provider<OkHttpClient> clientProvider;

    /**
     * Holds the scoped RetrofitApi built from the shared preferences and the OkHttpClient. It is
     * read only while the order tracking datasource provider is built.
     */
    private Provider<RetrofitApi> webSocketProvider;

    /**
     * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so this component does
     * not cache its result. Whether get() returns a new OrderTrackingDatasource each time depends on
     * OrderTrackingDatasourceFactory.
     */
    private Provider<OrderTrackingDatasource> mapperProvider;

    /**
     * The scoped Gson instance from NetworkModule. The error message parser uses it, and it is set
     * on any ApiService passed to inject.
     */
    private Provider<Gson> configProvider;

    /**
     * The scoped parser built from the Context and Gson. It is read only by the order tracking
     * repository provider.
     */
    private Provider<ErrorMessageParser> errorMessageParserProvider;

    /**
     * The scoped repository built from the order tracking datasource and the error message parser.
     * The main and auth view model factories share it.
     */
    private Provider<OrderTrackingRepository> orderTrackingProvider;

    /**
     * Holds a MyOrderCourierDao, despite its name, taken from the scoped database.
     * OrderCourierFragment, the main factory and the order courier factory all receive the same
     * object.
     */
    private Provider<MyOrderCourierDao> balanceProvider;

    /**
     * Holds a LocationWorkScheduler, built from NetworkModule with no inputs. MainActivity and
     * ProfileCourier get the same instance.
     */
    private Provider<LocationWorkScheduler> locationServiceProvider;

    /**
     * Holds a BlogLinkTrigger, despite its name. StartScreenFragment and NewTwoAuthActivity
     * receive it through their injectNotificationRepository methods.
     */
    private Provider<BlogLinkTrigger> notificationProvider;

    /**
     * Holds a CoroutineScope rather than any device object.
     */
    private Provider<CoroutineScope> deviceProvider;

    /**
     * The scoped duty repository. Every DutyViewModelFactory built here receives this same
     * instance.
     */
    private Provider<DutyRepository> dutyRepositoryProvider;

    /**
     * Holds the StateHolder from DatabaseModule, despite its name. MainFragment and MyOrdersClientFragment
     * receive the same scoped instance.
     */
    private Provider<StateHolder> analyticsProvider;

    /**
     * Holds a NotificationRepository, despite its name, built from the scoped ApiService. It is
     * read only by the notifications factory method.
     */
    private Provider<NotificationRepository> paymentProvider;

    /**
     * The scoped TicketDao from the shared database. It is assigned inline while the ticket
     * repository is built and is read nowhere else.
     */
    private Provider<TicketDao> ticketDaoProvider;

    /**
     * The scoped TicketRepository over the TicketDao. Each ticket list factory built here receives
     * this instance.
     */
    private Provider<TicketRepository> ticketRepositoryProvider;

    private final AppComponentImpl self = this;

    /**
     * Builds a new auth factory for the fragment and passes it the scoped BlogLinkTrigger. It
     * returns the same fragment, as every injectXxxMembers method does.
     */
    private StartScreenFragment injectStartScreenFragmentMembers(StartScreenFragment fragment) {
      StartScreenFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      StartScreenFragmentInjector.injectNotificationRepository(fragment, notificationProvider.get());
      return fragment;
    }

    /**
     * Sets five members: four scoped objects and a new main view model factory. Whichever
     * injection first calls get() on a scoped provider triggers its construction, so the first
     * MainActivity injection may create the token store, scheduler and FirebaseTokenSaver.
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
     * MainFragment receives the ticket list factory, not the main factory, along with the scoped
     * app.orders2.StateHolder.
     */
    private MainFragment injectMainFragmentMembers(MainFragment fragment) {
      MainFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      MainFragmentInjector.injectStateHolder(fragment, analyticsProvider.get());
      return fragment;
    }

    /**
     * Fills MyOrdersClientFragment. Its app.orders2.StateHolder is the same object MainFragment
     * receives, so state either screen puts there is visible to the other. It also gets a new main
     * view model factory.
     */
    private MyOrdersClientFragment injectMainStateFragmentMembers(MyOrdersClientFragment fragment) {
      MainStateFragmentInjector.injectStateHolder(fragment, analyticsProvider.get());
      MainStateFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    /**
     * Gives the activity the token store that MainActivity and the interceptor also use, plus the
     * scoped BlogLinkTrigger. No view model factory is set here.
     */
    private NewTwoAuthActivity injectNewTwoAuthActivityMembers(NewTwoAuthActivity activity) {
      NewTwoAuthActivityInjector.injectTokenStore(activity, tokenStoreProvider.get());
      NewTwoAuthActivityInjector.injectNotificationRepository(activity, notificationProvider.get());
      return activity;
    }

    /**
     * Each create call receives the current value of the provider fields passed to it. A field
     * must therefore be assigned before any line that passes it, or the factory is handed null.
     * Nested assignments set the innermost field first.
     */
    private void initializeProviders(AppModule appModule, DatabaseModule dataModule,
                                     NetworkModule serviceModule) {
      // Evaluated inside out. contextProvider is assigned first, then appDatabaseProvider is built
      // from it, and last sessionStoreProvider is built from the database provider.
      this.sessionStoreProvider = DoubleCheck.provider(DataModuleSettingsDaoFactory.create(dataModule, appDatabaseProvider = DoubleCheck.provider(DataModuleDatabaseFactory.create(dataModule, contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModule))))));
      this.connectivityCheckerProvider = DoubleCheck.provider(ServiceModuleConnectivityCheckerFactory.create(serviceModule, contextProvider));
      // ApiService is created from NetworkModule with no inputs. Its fields are filled only
      // when something passes an instance to injectSessionManager.
      this.sessionManagerProvider = DoubleCheck.provider(ServiceModuleSessionManagerFactory.create(serviceModule));
      // Built on the same Context as the database and the connectivity checker.
      this.sharedPreferencesProvider = DoubleCheck.provider(DataModuleSharedPreferencesFactory.create(dataModule, contextProvider));
      // Needs four providers, all assigned above: the connectivity checker, SettingsDao,
      // ApiService and shared preferences. If this line moved higher, some of them would still be
      // null when passed.
      this.retrofitProvider = DoubleCheck.provider(ServiceModuleRetrofitFactory.create(serviceModule, connectivityCheckerProvider, sessionStoreProvider, sessionManagerProvider, sharedPreferencesProvider));
      // Created from NetworkModule alone. It must stay above the interceptor line, which takes it.
      this.tokenStoreProvider = DoubleCheck.provider(ServiceModuleTokenStoreFactory.create(serviceModule));
      // Depends on sessionStoreProvider, assigned on the first line of this method.
      this.cacheProvider = DoubleCheck.provider(ServiceModuleFirebaseTokenSaverFactory.create(serviceModule, sessionStoreProvider));
      // Combines the token store, the Context and the FirebaseTokenSaver, all assigned above. The
      // interceptor it yields is shared by the OkHttpClient and by ApiService injection.
      this.tokenErrorInterceptorProvider = DoubleCheck.provider(ServiceModuleTokenErrorInterceptorFactory.create(serviceModule, tokenStoreProvider, contextProvider, cacheProvider));
      // The client needs the interceptor from the line above, so the two lines cannot swap.
      this.clientProvider = DoubleCheck.provider(ServiceModuleClientFactory.create(serviceModule, sharedPreferencesProvider, tokenErrorInterceptorProvider));
      // webSocketProvider is assigned inside the argument list, from the client above, before the
      // datasource factory receives it. The factory also receives the shared connectivity checker.
      this.mapperProvider = OrderTrackingDatasourceFactory.create(webSocketProvider = DoubleCheck.provider(ServiceModuleWebSocketServiceFactory.create(serviceModule, sharedPreferencesProvider, clientProvider)), connectivityCheckerProvider);
      this.configProvider = DoubleCheck.provider(ServiceModuleConfigFactory.create(serviceModule));
      // The error message parser needs both the Context and the Gson config assigned on the line
      // above.
      this.errorMessageParserProvider = DoubleCheck.provider(ServiceModuleErrorMessageParserFactory.create(serviceModule, contextProvider, configProvider));
      // Wraps the datasource provider and the parser in a scoped repository, so each component
      // keeps a single OrderTrackingRepository.
      this.orderTrackingProvider = DoubleCheck.provider(ServiceModuleOrderTrackingRepositoryFactory.create(serviceModule, mapperProvider, errorMessageParserProvider));
      // Derived from the shared database, so this DAO and the SettingsDao use one database object.
      this.balanceProvider = DoubleCheck.provider(DataModuleBalanceDaoFactory.create(dataModule, appDatabaseProvider));
      // Takes no inputs, so its position in this method does not matter.
      this.locationServiceProvider = DoubleCheck.provider(ServiceModuleLocationServiceFactory.create(serviceModule));
      this.notificationProvider = DoubleCheck.provider(ServiceModuleNotificationRepositoryFactory.create(serviceModule));
      // The CoroutineScope instance comes from AppModule. Only the duty repository uses it.
      this.deviceProvider = DoubleCheck.provider(AppModuleScopeFactory.create(appModule));
      // Shares the connectivity checker and session manager with the Retrofit repository and adds
      // the CoroutineScope from the line above.
      this.dutyRepositoryProvider = DoubleCheck.provider(ServiceModuleDutyRepositoryFactory.create(serviceModule, connectivityCheckerProvider, sessionManagerProvider, deviceProvider));
      // A scoped app.orders2.StateHolder built from the Context. It has no link to the
      // app.api.StateHolder held in tokenStoreProvider.
      this.analyticsProvider = DoubleCheck.provider(DataModuleStateHolderFactory.create(dataModule, contextProvider));
      // Built on the scoped ApiService assigned near the top of this method.
      this.paymentProvider = DoubleCheck.provider(ServiceModulePaymentRepositoryFactory.create(serviceModule, sessionManagerProvider));
      // ticketDaoProvider is assigned in the argument list, from the shared database, before the
      // repository factory receives it.
      this.ticketRepositoryProvider = DoubleCheck.provider(ServiceModuleTicketRepositoryFactory.create(serviceModule, ticketDaoProvider = DoubleCheck.provider(DataModuleTicketDaoFactory.create(dataModule, appDatabaseProvider))));
    }

    /**
     * Reads orderCourierProvider, which is set only after initializeProviders finishes. The
     * fragment and its new factory end up holding the same InstructionOrderDao and
     * MyOrderCourierDao objects.
     */
    private OrderCourierFragment injectOrderCourierFragmentMembers(OrderCourierFragment fragment) {
      OrderCourierFragmentInjector.injectBalanceDao(fragment, balanceProvider.get());
      OrderCourierFragmentInjector.injectOrderCourierDao(fragment, orderCourierProvider.get());
      OrderCourierFragmentInjector.injectViewModelFactory(fragment, provideOrderCourierViewModelFactory());
      return fragment;
    }

    /**
     * Gets two separate factories, one for order creation and one for auth. Both are new objects,
     * built over the same scoped Retrofit repository.
     */
    private OrderCreationCodeInputFragment injectOrderCreationCodeInputFragmentMembers(
        OrderCreationCodeInputFragment fragment) {
      OrderCreationCodeInputFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      OrderCreationCodeInputFragmentInjector.injectAuthViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Fills the fields of the ApiService instance passed in, whichever instance that is. The
     * SettingsDao, config and token error interceptor are the component's scoped instances.
     */
    private ApiService injectSessionManagerMembers(ApiService sessionManager) {
      // Each value here comes from a DoubleCheck provider, so repeated injections of different
      // ApiService objects all receive the same SettingsDao, Gson and interceptor.
      SessionManagerInjector.injectSettingsDao(sessionManager, sessionStoreProvider.get());
      SessionManagerInjector.injectConfig(sessionManager, configProvider.get());
      SessionManagerInjector.injectTokenErrorInterceptor(sessionManager, tokenErrorInterceptorProvider.get());
      return sessionManager;
    }

    /**
     * Matches the registered variant above: the same two kinds of factory, each built fresh for
     * this fragment.
     */
    private OrderCreationCodeInputWithoutRegistrationFragment injectOrderCreationCodeInputWithoutRegistrationFragmentMembers(
        OrderCreationCodeInputWithoutRegistrationFragment fragment) {
      OrderCreationCodeInputWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      OrderCreationCodeInputWithoutRegistrationFragmentInjector.injectAuthViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Gets the main view model factory, built anew on each call, and the scoped Retrofit
     * repository.
     */
    private OrdersListClientFragment injectOrdersListClientFragmentMembers(
        OrdersListClientFragment fragment) {
      OrdersListClientFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      OrdersListClientFragmentInjector.injectRepository(fragment, retrofitProvider.get());
      return fragment;
    }

    /**
     * Receives two new factories, profile and courier, both built on the shared Retrofit
     * repository. It also receives the scoped ApiService, SettingsDao and LocationWorkScheduler.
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
     * Gets the same SettingsDao and ApiService instances as ProfileCourier, so changes made
     * through them on one screen are seen on the other.
     */
    private ProfileCourierEdit injectProfileCourierEditMembers(ProfileCourierEdit edit) {
      ProfileCourierEditInjector.injectAuthViewModelFactory(edit, provideAuthViewModelFactory());
      ProfileCourierEditInjector.injectSettingsDao(edit, sessionStoreProvider.get());
      ProfileCourierEditInjector.injectSessionManager(edit, sessionManagerProvider.get());
      return edit;
    }

    /**
     * Gets two factories over the same Retrofit repository, a profile factory and the main
     * factory, plus the scoped ApiService.
     */
    private ProfileCustomer injectProfileCustomerMembers(ProfileCustomer customer) {
      ProfileCustomerInjector.injectProfileViewModelFactory(customer, provideProfileViewModelFactory());
      ProfileCustomerInjector.injectSessionManager(customer, sessionManagerProvider.get());
      ProfileCustomerInjector.injectViewModelFactory(customer, provideMainViewModelFactory());
      return customer;
    }

    /**
     * Private; only AppComponentBuilder.build calls it.
     */
    private AppComponentImpl(AppModule appModule, DatabaseModule dataModule,
                             NetworkModule serviceModule) {
      // initializeCourierProviders reads appDatabaseProvider, which is assigned only here, so the
      // two calls must keep this order.
      initializeProviders(appModule, dataModule, serviceModule);
      initializeCourierProviders(appModule, dataModule, serviceModule);
    }

    /**
     * Sets only a new auth factory; no scoped object is handed over directly.
     */
    private CreateOrderWeb injectCreateOrderWebMembers(CreateOrderWeb web) {
      CreateOrderWebInjector.injectViewModelFactory(web, provideAuthViewModelFactory());
      return web;
    }

    /**
     * Uses the notifications factory, the same kind that NotificationsFragment and
     * NotificationFragment receive.
     */
    private SettingNotificationFragment injectSettingNotificationFragmentMembers(
        SettingNotificationFragment fragment) {
      SettingNotificationFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    private FavoriteListFragment injectFavoriteListFragmentMembers(FavoriteListFragment fragment) {
      FavoriteListFragmentInjector.injectViewModelFactory(fragment, provideFavoriteListViewModelFactory());
      return fragment;
    }

    /**
     * Receives the app.viewmodel3.ViewModelFactory built by provideTalbeNexViewModelFactory.
     */
    private SettingsTalbeNexFragment injectSettingsTalbeNexFragmentMembers(
        SettingsTalbeNexFragment fragment) {
      SettingsTalbeNexFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    /**
     * Uses provideCustomerProfileInfoViewModelFactory, the only caller of that method.
     */
    private CustomerProfileInfo injectCustomerProfileInfoMembers(CustomerProfileInfo info) {
      CustomerProfileInfoInjector.injectViewModelFactory(info, provideCustomerProfileInfoViewModelFactory());
      return info;
    }

    /**
     * SplashFragment gets the auth factory, like the login, registration and recovery screens.
     */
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

    /**
     * Fills app.tickets3.TicketsFragment, a different class from the app.tickets2.TicketsFragment
     * handled below. Both receive the ticket list factory, through different injectors.
     */
    private app.tickets3.TicketsFragment injectTicketPageFragmentMembers(app.tickets3.TicketsFragment fragment) {
      TicketPageFragmentInjector.injectViewModelFactory(fragment, provideTicketListViewModelFactory());
      return fragment;
    }

    /**
     * Fills DutyPageFragment through DutyDetailPresenterInjector with a new duty factory.
     */
    private DutyPageFragment injectDutyDetailPresenterMembers(DutyPageFragment presenter) {
      DutyDetailPresenterInjector.injectViewModelFactory(presenter, provideDutyViewModelFactory());
      return presenter;
    }

    /**
     * Fills app.tickets2.TicketsFragment through TicketsFragmentInjector.
     */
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

    /**
     * RendaVanFragment receives the duty factory through RendaVanRouterInjector.
     */
    private RendaVanFragment injectRendaVanRouterMembers(RendaVanFragment router) {
      RendaVanRouterInjector.injectViewModelFactory(router, provideDutyViewModelFactory());
      return router;
    }

    /**
     * TicketsCloseQuestionsFragment receives the ticket list factory through OrderRouterInjector.
     */
    private TicketsCloseQuestionsFragment injectOrderRouterMembers(TicketsCloseQuestionsFragment router) {
      OrderRouterInjector.injectViewModelFactory(router, provideTicketListViewModelFactory());
      return router;
    }

    /**
     * CourierStatisticsFragment receives the main factory through MainPageFragmentInjector.
     */
    private CourierStatisticsFragment injectMainPageFragmentMembers(CourierStatisticsFragment fragment) {
      MainPageFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private UserRatingFragment injectUserRatingFragmentMembers(UserRatingFragment fragment) {
      // Calls injectFactory on RatingFragmentInjector, imported from app.binding.rating, with a
      // new main factory.
      RatingFragmentInjector.injectFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    /**
     * The location change screens use the same order creation factory type as the creation and
     * confirmation screens.
     */
    private LocationChangeFragment injectLocationChangeFragmentMembers(LocationChangeFragment fragment) {
      LocationChangeFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private OrderCreationWithoutRegistrationFragment injectOrderCreationWithoutRegistrationFragmentMembers(OrderCreationWithoutRegistrationFragment fragment) {
      OrderCreationWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private OrderConfirmationWithoutRegistrationFragment injectOrderConfirmationWithoutRegistrationFragmentMembers(OrderConfirmationWithoutRegistrationFragment fragment) {
      OrderConfirmationWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private LocationChangeWithoutRegistrationFragment injectLocationChangeWithoutRegistrationFragmentMembers(LocationChangeWithoutRegistrationFragment fragment) {
      LocationChangeWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    /**
     * Gets only the scoped ApiService. No view model factory is built for this screen.
     */
    private WebBalance injectWebBalanceMembers(WebBalance balance) {
      WebBalanceInjector.injectSessionManager(balance, sessionManagerProvider.get());
      return balance;
    }

    /**
     * Unlike WebBalance, this fragment gets the order creation factory and no ApiService.
     */
    private WebBalanceWithRegisterFragment injectWebBalanceWithRegisterFragmentMembers(
        WebBalanceWithRegisterFragment fragment) {
      WebBalanceWithRegisterFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    /**
     * Receives the app.viewmodel2.ViewModelFactory, the type also used by NewBalanceFragment,
     * AddBalanceBottomSheetDialogFragment and BankCardBottomSheetDialogFragment.
     */
    private WithdrawMoneyBottomSheetDialogFragment injectWithdrawMoneyBottomSheetDialogFragmentMembers(
        WithdrawMoneyBottomSheetDialogFragment fragment) {
      WithdrawMoneyBottomSheetDialogFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    /**
     * The map factory is built over the shared Retrofit repository only.
     */
    private MapYandexFragment injectMapYandexFragmentMembers(MapYandexFragment fragment) {
      MapYandexFragmentInjector.injectViewModelFactory(fragment, provideMapViewModelFactory());
      return fragment;
    }

    private WorkInStateFragment injectWorkInStateFragmentMembers(WorkInStateFragment fragment) {
      WorkInStateFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    /**
     * Builds a new factory on every call, over the shared Retrofit repository. AddEmailFragment is
     * its only user.
     */
    private AddEmailViewModelFactory provideAddEmailViewModelFactory() {
      return new AddEmailViewModelFactory(retrofitProvider.get());
    }

    /**
     * Uses the TicketViewModelFactory from the ticket package, not the app.tickets2 one, so this
     * screen's factory gets no TicketRepository.
     */
    private MessageTicket injectMessageTicketMembers(MessageTicket ticket) {
      MessageTicketInjector.injectViewModelFactory(ticket, provideTicketViewModelFactory());
      return ticket;
    }

    /**
     * Returns a new factory on every call. Its four dependencies are scoped, so every screen using
     * this factory talks to the same Retrofit repository, order tracking repository, MyOrderCourierDao
     * and SettingsDao.
     */
    private ViewModelFactory2 provideMainViewModelFactory() {
      return new ViewModelFactory2(retrofitProvider.get(), orderTrackingProvider.get(), balanceProvider.get(), sessionStoreProvider.get());
    }

    /**
     * Takes the same two repositories as the main factory but not the DAOs. Two calls return two
     * factory objects that share one RepositoryRetrofit and one OrderTrackingRepository.
     */
    private ViewModelFactory provideAuthViewModelFactory() {
      return new ViewModelFactory(retrofitProvider.get(), orderTrackingProvider.get());
    }

    /**
     * MySolnoBexFragment gets the main factory.
     */
    private MySolnoBexFragment injectMySolnoBexFragmentMembers(MySolnoBexFragment fragment) {
      MySolnoBexFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private MapYandexViewModelFactory provideMapViewModelFactory() {
      return new MapYandexViewModelFactory(retrofitProvider.get());
    }

    /**
     * Written fully qualified because its simple name clashes with app.factory.ViewModelFactory,
     * imported above and returned by provideAuthViewModelFactory.
     */
    private app.viewmodel2.ViewModelFactory provideBalanceViewModelFactory() {
      return new app.viewmodel2.ViewModelFactory(retrofitProvider.get());
    }

    /**
     * Built from the Retrofit repository alone. MessageTicket and
     * BottomSheetEvaluateTheWorkFragment use it.
     */
    private TicketViewModelFactory provideTicketViewModelFactory() {
      return new TicketViewModelFactory(retrofitProvider.get());
    }

    /**
     * BlackListFragment is the only screen given this factory.
     */
    private RepositoryViewModelFactory provideBlackListViewModelFactory() {
      return new RepositoryViewModelFactory(retrofitProvider.get());
    }

    private NewBalanceFragment injectNewBalanceFragmentMembers(NewBalanceFragment fragment) {
      NewBalanceFragmentInjector.injectViewModelFactory(fragment, provideBalanceViewModelFactory());
      return fragment;
    }

    /**
     * Built from the payment repository and the Retrofit repository. The payment repository is
     * created on first use from the scoped ApiService.
     */
    private NotificationsFactory provideNotificationsViewModelFactory() {
      return new NotificationsFactory(paymentProvider.get(), retrofitProvider.get());
    }

    /**
     * BottomSheetFastSearchFragment is the only user of this factory.
     */
    private BottomSheetFastSearchViewModelFactory provideFastSearchViewModelFactory() {
      return new BottomSheetFastSearchViewModelFactory(retrofitProvider.get());
    }

    private NewFragmentFilter injectNewFragmentFilterMembers(NewFragmentFilter filter) {
      NewFragmentFilterInjector.injectViewModelFactory(filter, provideMainViewModelFactory());
      return filter;
    }

    /**
     * Called for both DepositFragment and RublesFragment, each receiving its own factory over the
     * same repository.
     */
    private DepositsViewModelFactory provideDepositsViewModelFactory() {
      return new DepositsViewModelFactory(retrofitProvider.get());
    }

    /**
     * Hands the scoped Context from AppModule to a view model factory. That Context is the same
     * object the database and preferences were built from.
     */
    private ProfileViewModelFactory provideProfileViewModelFactory() {
      return new ProfileViewModelFactory(connectivityCheckerProvider.get(), contextProvider.get(), retrofitProvider.get());
    }

    private NewLoginTwoFragment injectNewLoginTwoFragmentMembers(NewLoginTwoFragment fragment) {
      NewLoginTwoFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private MelviMexViewModelFactory provideMelviMexViewModelFactory() {
      return new MelviMexViewModelFactory(retrofitProvider.get());
    }

    /**
     * Besides the Retrofit repository, it takes the scoped SettingsDao, the same object
     * MainActivity receives.
     */
    private InviteFriendsViewModelFactory provideInviteFriendsViewModelFactory() {
      return new InviteFriendsViewModelFactory(retrofitProvider.get(), sessionStoreProvider.get());
    }

    private OrderClientViewModelFactory provideOrderClientViewModelFactory() {
      return new OrderClientViewModelFactory(retrofitProvider.get());
    }

    /**
     * RenriToFragment is the only user.
     */
    private RenriToViewModelFactory provideRenriToViewModelFactory() {
      return new RenriToViewModelFactory(retrofitProvider.get());
    }

    /**
     * ArchiveDutyListFragment receives the duty factory through DutyListFragmentInjector.
     */
    private ArchiveDutyListFragment injectDutyListFragmentMembers(ArchiveDutyListFragment fragment) {
      DutyListFragmentInjector.injectViewModelFactory(fragment, provideDutyViewModelFactory());
      return fragment;
    }

    /**
     * Takes the same MyOrderCourierDao and order courier DAO instances that OrderCourierFragment receives
     * directly.
     */
    private OrderCourierViewModelFactory provideOrderCourierViewModelFactory() {
      return new OrderCourierViewModelFactory(retrofitProvider.get(), balanceProvider.get(), orderCourierProvider.get());
    }

    /**
     * Built the same way as provideProfileViewModelFactory, as a separate object. Only
     * CustomerProfileInfo uses this method.
     */
    private ProfileViewModelFactory provideCustomerProfileInfoViewModelFactory() {
      return new ProfileViewModelFactory(connectivityCheckerProvider.get(), contextProvider.get(), retrofitProvider.get());
    }

    private NotificationsFragment injectNotificationListFragmentMembers(
        NotificationsFragment fragment) {
      NotificationListFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    /**
     * Used only by OrderCreate.
     */
    private OrderViewModelFactory provideOrderCreateViewModelFactory() {
      return new OrderViewModelFactory(retrofitProvider.get());
    }

    /**
     * Pairs the Retrofit repository with the scoped duty repository. Eight duty-related screens
     * here call it, and each gets its own factory over the same two repositories.
     */
    private DutyViewModelFactory provideDutyViewModelFactory() {
      return new DutyViewModelFactory(retrofitProvider.get(), dutyRepositoryProvider.get());
    }

    private NotificationFragment injectNotificationFragmentMembers(NotificationFragment fragment) {
      NotificationFragmentInjector.injectViewModelFactory(fragment, provideNotificationsViewModelFactory());
      return fragment;
    }

    /**
     * A third ViewModelFactory type, written fully qualified. The order creation, location change,
     * confirmation, code input and additional services screens use it, with or without
     * registration, and so does WebBalanceWithRegisterFragment.
     */
    private app.ordercreation.ViewModelFactory provideOrderCreationViewModelFactory() {
      return new app.ordercreation.ViewModelFactory(retrofitProvider.get());
    }

    private FavoriteListViewModelFactory provideFavoriteListViewModelFactory() {
      return new FavoriteListViewModelFactory(retrofitProvider.get());
    }

    /**
     * MelviMex receives its factory through OnlineAddCardInjector.
     */
    private MelviMex injectMelviMexMembers(MelviMex card) {
      OnlineAddCardInjector.injectViewModelFactory(card, provideMelviMexViewModelFactory());
      return card;
    }

    private PaymentQrCodeViewModelFactory providePaymentQrCodeViewModelFactory() {
      return new PaymentQrCodeViewModelFactory(retrofitProvider.get());
    }

    /**
     * app.viewmodel3.ViewModelFactory, not ViewModelFactory2 from the same package.
     * SettingsTalbeNexFragment, PlugPremiumBottomSheetDialogFragment, TalbeNexOldFragment and
     * LanlaRiaFragment use it.
     */
    private app.viewmodel3.ViewModelFactory provideTalbeNexViewModelFactory() {
      return new app.viewmodel3.ViewModelFactory(retrofitProvider.get());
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
     * Assigns the last provider field from the shared database provider, so it must run after
     * initializeProviders has set appDatabaseProvider.
     */
    private void initializeCourierProviders(AppModule appModule, DatabaseModule dataModule,
                                            NetworkModule serviceModule) {
      this.orderCourierProvider = DoubleCheck.provider(DataModuleOrderCourierDaoFactory.create(dataModule, appDatabaseProvider));
    }

    private OrderClientFragment injectOrderClientFragmentMembers(OrderClientFragment fragment) {
      OrderClientFragmentInjector.injectViewModelFactory(fragment, provideOrderClientViewModelFactory());
      return fragment;
    }

    /**
     * A different class from the app.viewmodel3 factory. Only TalbeNexDescriptionFragment receives
     * it.
     */
    private TalbeNexViewModelFactory provideTalbeNexDescriptionViewModelFactory() {
      return new TalbeNexViewModelFactory(retrofitProvider.get());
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
     * Pairs the scoped TicketRepository with the Retrofit repository. MainFragment and the ticket
     * list, ticket root, ticket page and close-questions screens each get a new factory over the
     * same pair.
     */
    private app.tickets2.TicketViewModelFactory provideTicketListViewModelFactory() {
      return new app.tickets2.TicketViewModelFactory(ticketRepositoryProvider.get(), retrofitProvider.get());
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

    /**
     * OrderCreate receives the OrderViewModelFactory, not the order creation factory that the
     * newer creation screens use.
     */
    private OrderCreate injectOrderCreateMembers(OrderCreate create) {
      OrderCreateInjector.injectViewModelFactory(create, provideOrderCreateViewModelFactory());
      return create;
    }

    private AdditionalServicesWithoutRegistrationFragment injectAdditionalServicesWithoutRegistrationFragmentMembers(
        AdditionalServicesWithoutRegistrationFragment fragment) {
      AdditionalServicesWithoutRegistrationFragmentInjector.injectViewModelFactory(fragment, provideOrderCreationViewModelFactory());
      return fragment;
    }

    private NoDutyFragment injectDutyScheduleFragmentMembers(NoDutyFragment fragment) {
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

    /**
     * BankCardBottomSheetDialogFragment gets the balance factory through BankCardFragmentInjector.
     */
    private BankCardBottomSheetDialogFragment injectBankCardFragmentMembers(BankCardBottomSheetDialogFragment fragment) {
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

    private BlogPageFragment injectBlogPageFragmentMembers(BlogPageFragment fragment) {
      // The only factory in this class constructed with no arguments, so it carries no repository
      // or DAO from this graph.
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

    /**
     * PhotoPasport gets the same profile factory type as the camera, avatar and online profile
     * screens.
     */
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

    /**
     * Both camera fragments receive a profile factory, not a ticket factory.
     */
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
      // Calls injectFactory on CaptchaFragmentInjector, imported from app.binding.captcha, with a
      // new auth factory.
      CaptchaFragmentInjector.injectFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ReceiverFragment injectReceiverFragmentMembers(ReceiverFragment fragment) {
      ReceiverFragmentInjector.injectViewModelFactory(fragment, provideAuthViewModelFactory());
      return fragment;
    }

    private ChoiceOfDeliveryMethodsFragment injectChoiceOfDeliveryMethodsFragmentMembers(
        ChoiceOfDeliveryMethodsFragment fragment) {
      // ChoiceOfDeliveryMethodsFragment gets the main factory, with its two DAOs and two
      // repositories.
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

    private AlleTraOrdersFragment injectOrdersOverviewFragmentMembers(AlleTraOrdersFragment fragment) {
      OrdersOverviewFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    /**
     * RublesFragment gets the deposits factory, not the duty factory.
     */
    private RublesFragment injectRoutePresenterMembers(RublesFragment presenter) {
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
     * RenriToFragment receives its factory through CourierPresenterInjector.
     */
    private RenriToFragment injectCourierPresenterMembers(RenriToFragment presenter) {
      CourierPresenterInjector.injectViewModelFactory(presenter, provideRenriToViewModelFactory());
      return presenter;
    }

    private TalbeNexOldFragment injectTalbeNexOldFragmentMembers(
        TalbeNexOldFragment fragment) {
      TalbeNexOldFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    /**
     * ActiveOrdersFragment receives the main factory through CustomerFragmentInjector.
     */
    private ActiveOrdersFragment injectCustomerFragmentMembers(ActiveOrdersFragment fragment) {
      CustomerFragmentInjector.injectViewModelFactory(fragment, provideMainViewModelFactory());
      return fragment;
    }

    private LanlaRiaFragment injectLanlaRiaFragmentMembers(
        LanlaRiaFragment fragment) {
      LanlaRiaFragmentInjector.injectViewModelFactory(fragment, provideTalbeNexViewModelFactory());
      return fragment;
    }

    /**
     * Java picks among the inject overloads by the argument's static type at compile time, so an
     * object typed as a parent class gets the parent's injection.
     */
    @Override
    public void inject(MyOrdersClientFragment fragment) {
      injectMainStateFragmentMembers(fragment);
    }

    @Override
    public void inject(BottomSheetEvaluateTheWorkFragment fragment) {
      injectBottomSheetEvaluateTheWorkFragmentMembers(fragment);
    }

    @Override
    public void inject(NewBalanceFragment fragment) {
      injectNewBalanceFragmentMembers(fragment);
    }

    @Override
    public void inject(CourierStatisticsFragment fragment) {
      injectMainPageFragmentMembers(fragment);
    }

    @Override
    public void inject(
        AdditionalServicesWithoutRegistrationFragment fragment) {
      injectAdditionalServicesWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(LocationChangeFragment fragment) {
      injectLocationChangeFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderCreationWithoutRegistrationFragment fragment) {
      injectOrderCreationWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderConfirmationWithoutRegistrationFragment fragment) {
      injectOrderConfirmationWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(LocationChangeWithoutRegistrationFragment fragment) {
      injectLocationChangeWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(BlackListFragment fragment) {
      injectBlackListFragmentMembers(fragment);
    }

    @Override
    public void inject(
        OrderCreationCodeInputWithoutRegistrationFragment fragment) {
      injectOrderCreationCodeInputWithoutRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(DutyFragment fragment) {
      injectDutyFragmentMembers(fragment);
    }

    @Override
    public void inject(ReceiverFragment fragment) {
      injectReceiverFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderConfirmationFragment fragment) {
      injectOrderConfirmationFragmentMembers(fragment);
    }

    @Override
    public void inject(TicketsFragment fragment) {
      injectTicketsFragmentMembers(fragment);
    }

    /**
     * Overload for app.tickets3.TicketsFragment; the overload above takes
     * app.tickets2.TicketsFragment.
     */
    @Override
    public void inject(app.tickets3.TicketsFragment fragment) {
      injectTicketPageFragmentMembers(fragment);
    }

    @Override
    public void inject(ConfirmEmailFragment fragment) {
      injectConfirmEmailFragmentMembers(fragment);
    }

    @Override
    public void inject(DutyDetailFragment fragment) {
      injectDutyDetailFragmentMembers(fragment);
    }

    @Override
    public void inject(NewFragmentFilter filter) {
      injectNewFragmentFilterMembers(filter);
    }

    @Override
    public void inject(OrderCreationFragment fragment) {
      injectOrderCreationFragmentMembers(fragment);
    }

    @Override
    public void inject(PaymentQRCodeFragment fragment) {
      injectPaymentQRCodeFragmentMembers(fragment);
    }

    @Override
    public void inject(MelviMex card) {
      injectMelviMexMembers(card);
    }

    @Override
    public void inject(TicketRootFragment fragment) {
      injectTicketRootFragmentMembers(fragment);
    }

    @Override
    public void inject(CustomerProfileInfo info) {
      injectCustomerProfileInfoMembers(info);
    }

    /**
     * Fills the given ApiService with its SettingsDao, config and token error interceptor.
     */
    @Override
    public void inject(ApiService sessionManager) {
      injectSessionManagerMembers(sessionManager);
    }

    @Override
    public void inject(ChoiceOfDeliveryMethodsFragment fragment) {
      injectChoiceOfDeliveryMethodsFragmentMembers(fragment);
    }

    @Override
    public void inject(ProfileCustomer customer) {
      injectProfileCustomerMembers(customer);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationListFragmentMembers(fragment);
    }

    @Override
    public void inject(WebBalanceWithRegisterFragment fragment) {
      injectWebBalanceWithRegisterFragmentMembers(fragment);
    }

    @Override
    public void inject(StartScreenFragment fragment) {
      injectStartScreenFragmentMembers(fragment);
    }

    @Override
    public void inject(UserRatingFragment fragment) {
      injectUserRatingFragmentMembers(fragment);
    }

    @Override
    public void inject(MySolnoBexFragment fragment) {
      injectMySolnoBexFragmentMembers(fragment);
    }

    @Override
    public void inject(BlogPageFragment fragment) {
      injectBlogPageFragmentMembers(fragment);
    }

    @Override
    public void inject(OrdersFragment fragment) {
      injectOrdersFragmentMembers(fragment);
    }

    @Override
    public void inject(PlugPremiumBottomSheetDialogFragment fragment) {
      injectPlugPremiumBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void inject(PhotoPasport pasport) {
      injectPhotoPasportMembers(pasport);
    }

    @Override
    public void inject(DepositFragment fragment) {
      injectDepositFragmentMembers(fragment);
    }

    @Override
    public void inject(ClientPromoCodeFragment fragment) {
      injectClientPromoCodeFragmentMembers(fragment);
    }

    @Override
    public void inject(RublesFragment presenter) {
      injectRoutePresenterMembers(presenter);
    }

    @Override
    public void inject(
        WithdrawMoneyBottomSheetDialogFragment fragment) {
      injectWithdrawMoneyBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void inject(ArchiveDutyListFragment fragment) {
      injectDutyListFragmentMembers(fragment);
    }

    @Override
    public void inject(OnlineProfile profile) {
      injectOnlineProfileMembers(profile);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragmentMembers(fragment);
    }

    @Override
    public void inject(DutyRootFragment fragment) {
      injectDutyRootFragmentMembers(fragment);
    }

    @Override
    public void inject(CreateOrderWeb web) {
      injectCreateOrderWebMembers(web);
    }

    @Override
    public void inject(AdditionalServicesFragment fragment) {
      injectAdditionalServicesFragmentMembers(fragment);
    }

    @Override
    public void inject(CameraFragmentMessageTicket ticket) {
      injectCameraFragmentMessageTicketMembers(ticket);
    }

    @Override
    public void inject(RendaVanFragment router) {
      injectRendaVanRouterMembers(router);
    }

    @Override
    public void inject(WorkInStateFragment fragment) {
      injectWorkInStateFragmentMembers(fragment);
    }

    @Override
    public void inject(BankCardBottomSheetDialogFragment fragment) {
      injectBankCardFragmentMembers(fragment);
    }

    @Override
    public void inject(CourierInviteFriendsFragment fragment) {
      injectCourierInviteFriendsFragmentMembers(fragment);
    }

    @Override
    public void inject(TalbeNexOldFragment fragment) {
      injectTalbeNexOldFragmentMembers(fragment);
    }

    @Override
    public void inject(MapYandexFragment fragment) {
      injectMapYandexFragmentMembers(fragment);
    }

    @Override
    public void inject(OnlineAvatar avatar) {
      injectOnlineAvatarMembers(avatar);
    }

    @Override
    public void inject(StatsTabsFragment fragment) {
    }

    @Override
    public void inject(MessageTicket ticket) {
      injectMessageTicketMembers(ticket);
    }

    @Override
    public void inject(BottomSheetFastSearchFragment fragment) {
      injectBottomSheetFastSearchFragmentMembers(fragment);
    }

    @Override
    public void inject(AddBalanceBottomSheetDialogFragment fragment) {
      injectAddBalanceBottomSheetDialogFragmentMembers(fragment);
    }

    @Override
    public void inject(DutyDatesFragment fragment) {
      injectDutyDatesFragmentMembers(fragment);
    }

    /**
     * Activity injection that sets no view model factory, only the token store and the
     * BlogLinkTrigger.
     */
    @Override
    public void inject(NewTwoAuthActivity activity) {
      injectNewTwoAuthActivityMembers(activity);
    }

    @Override
    public void inject(RecoveryFragment fragment) {
      injectRecoveryFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderDetailsDialog dialog) {
      injectOrderDetailsDialogMembers(dialog);
    }

    @Override
    public void inject(RegistrationFragment fragment) {
      injectRegistrationFragmentMembers(fragment);
    }

    @Override
    public void inject(TalbeNexDescriptionFragment fragment) {
      injectTalbeNexDescriptionFragmentMembers(fragment);
    }

    @Override
    public void inject(NewLoginTwoFragment fragment) {
      injectNewLoginTwoFragmentMembers(fragment);
    }

    @Override
    public void inject(ConfirmFragment fragment) {
      injectConfirmFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderCourierFragment fragment) {
      injectOrderCourierFragmentMembers(fragment);
    }

    /**
     * After this call, the courier profile shares its SettingsDao and ApiService objects with
     * ProfileCourierEdit.
     */
    @Override
    public void inject(ProfileCourier courier) {
      injectProfileCourierMembers(courier);
    }

    @Override
    public void inject(RenriToFragment presenter) {
      injectCourierPresenterMembers(presenter);
    }

    @Override
    public void inject(WebBalance balance) {
      injectWebBalanceMembers(balance);
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragmentMembers(fragment);
    }

    @Override
    public void inject(NoDutyFragment fragment) {
      injectDutyScheduleFragmentMembers(fragment);
    }

    /**
     * After this returns, the activity holds the same SettingsDao as the profile screens and as
     * any ApiService passed to inject.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    @Override
    public void inject(SettingNotificationFragment fragment) {
      injectSettingNotificationFragmentMembers(fragment);
    }

    @Override
    public void inject(SettingsTalbeNexFragment fragment) {
      injectSettingsTalbeNexFragmentMembers(fragment);
    }

    @Override
    public void inject(AddEmailFragment fragment) {
      injectAddEmailFragmentMembers(fragment);
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragmentMembers(fragment);
    }

    @Override
    public void inject(CameraFragment fragment) {
      injectCameraFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderCreate create) {
      injectOrderCreateMembers(create);
    }

    @Override
    public void inject(AutoAssignmentFragment fragment) {
      injectAutoAssignmentFragmentMembers(fragment);
    }

    @Override
    public void inject(FenteNorFragment fragment) {
      injectFenteNorFragmentMembers(fragment);
    }

    @Override
    public void inject(CaptchaFragment fragment) {
      injectCaptchaFragmentMembers(fragment);
    }

    @Override
    public void inject(LanlaRiaFragment fragment) {
      injectLanlaRiaFragmentMembers(fragment);
    }

    @Override
    public void inject(DutyPageFragment presenter) {
      injectDutyDetailPresenterMembers(presenter);
    }

    /**
     * Gives the fragment a new main factory and the scoped Retrofit repository directly.
     */
    @Override
    public void inject(OrdersListClientFragment fragment) {
      injectOrdersListClientFragmentMembers(fragment);
    }

    @Override
    public void inject(AlleTraOrdersFragment fragment) {
      injectOrdersOverviewFragmentMembers(fragment);
    }

    @Override
    public void inject(RecoveryNewPassFragment fragment) {
      injectRecoveryNewPassFragmentMembers(fragment);
    }

    @Override
    public void inject(TicketsCloseQuestionsFragment router) {
      injectOrderRouterMembers(router);
    }

    @Override
    public void inject(ReceiverOrderFragment fragment) {
      injectReceiverOrderFragmentMembers(fragment);
    }

    /**
     * Registered code input screen; the unregistered one has its own overload above.
     */
    @Override
    public void inject(OrderCreationCodeInputFragment fragment) {
      injectOrderCreationCodeInputFragmentMembers(fragment);
    }

    /**
     * Reaches the same scoped SettingsDao and ApiService as ProfileCourier.
     */
    @Override
    public void inject(ProfileCourierEdit edit) {
      injectProfileCourierEditMembers(edit);
    }

    @Override
    public void inject(ActiveOrdersFragment fragment) {
      injectCustomerFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderClientFragment fragment) {
      injectOrderClientFragmentMembers(fragment);
    }

    /**
     * Last overload. The favourite list factory is built from the Retrofit repository only.
     */
    @Override
    public void inject(FavoriteListFragment fragment) {
      injectFavoriteListFragmentMembers(fragment);
    }
  }
}
