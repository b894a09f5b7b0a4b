/*
 * Builds and connects the pharmacy app's object graph with Dagger and Hilt. A root component holds
 * the process-wide objects: shared preferences, Gson, LocalStore, company, currency, the OkHttp
 * and Retrofit stack, and the Room database with its search DAO. Child components sit below it for
 * retained activity scope, activities, fragments, views, view models and services, and each child
 * keeps references to its parents and reads their provider fields directly. Each singleton sits
 * behind a DoubleCheck-wrapped SwitchingProvider that switches on an integer id, so it is built on
 * its first get() and then reused. View models, repositories, API objects and adapters are built
 * anew on each request, on top of those shared singletons.
 */
package com.galtevik.pharmacy.base;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galtevik.pharmacy.data.local.LocalStore;
import com.galtevik.pharmacy.data.local.room.AppDatabase;
import com.galtevik.pharmacy.data.local.room.SearchDao;
import com.galtevik.pharmacy.data.remote.calls.AuthApi;
import com.galtevik.pharmacy.data.remote.calls.CartApi;
import com.galtevik.pharmacy.data.remote.calls.ChatApi;
import com.galtevik.pharmacy.data.remote.calls.CompanyApi;
import com.galtevik.pharmacy.data.remote.calls.HomeApi;
import com.galtevik.pharmacy.data.remote.calls.OrderApi;
import com.galtevik.pharmacy.data.remote.calls.PageApi;
import com.galtevik.pharmacy.data.remote.calls.ProductApi;
import com.galtevik.pharmacy.data.remote.calls.SearchApi;
import com.galtevik.pharmacy.data.remote.calls.TicketApi;
import com.galtevik.pharmacy.data.remote.calls.UserApi;
import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl;
import com.galtevik.pharmacy.data.repo.HomeRepoImpl;
import com.galtevik.pharmacy.data.repo.OrderRepoImpl;
import com.galtevik.pharmacy.data.repo.PageRepoImpl;
import com.galtevik.pharmacy.data.repo.ProductRepoImpl;
import com.galtevik.pharmacy.data.repo.TicketReoImpl;
import com.galtevik.pharmacy.data.repo.UserRepoImpl;
import com.galtevik.pharmacy.di.AdapterModule;
import com.galtevik.pharmacy.di.AdapterModule_ProvideCartAdapterFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideCheckoutAdapterAdapterFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideOrderItemsFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideProductAdapterFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideRelatedProductAdapterFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideSliderAdapterFactory;
import com.galtevik.pharmacy.di.AdapterModule_ProvideSuggestProductAdapterFactory;
import com.galtevik.pharmacy.di.ApisModule;
import com.galtevik.pharmacy.di.ApisModule_ProvideAuthApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideCartApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideChatApiCallFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideCompanyApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideMAinApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideOrderApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvidePageApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideProductApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideSearchApiCallFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideTicketApiCallsFactory;
import com.galtevik.pharmacy.di.ApisModule_ProvideUserApiCallsFactory;
import com.galtevik.pharmacy.di.AppModule;
import com.galtevik.pharmacy.di.AppModule_GetCurrencyFactory;
import com.galtevik.pharmacy.di.AppModule_ProvideCompanyFactory;
import com.galtevik.pharmacy.di.AppModule_ProvideSharedPreferenceFactory;
import com.galtevik.pharmacy.di.AppModule_ProvidesShardFactory;
import com.galtevik.pharmacy.di.AuthModule;
import com.galtevik.pharmacy.di.AuthModule_ProvideGoogleAuthFactory;
import com.galtevik.pharmacy.di.AuthModule_ProvideGoogleOptionsFactory;
import com.galtevik.pharmacy.di.AuthModule_ProvideGoogleSignInClientFactory;
import com.galtevik.pharmacy.di.LocalDataSourceModule;
import com.galtevik.pharmacy.di.LocalDataSourceModule_ProvideDataBaseFactory;
import com.galtevik.pharmacy.di.LocalDataSourceModule_ProvideTrackingDaoFactory;
import com.galtevik.pharmacy.di.NetworkModule;
import com.galtevik.pharmacy.di.NetworkModule_ProvideAuthenticatorFactory;
import com.galtevik.pharmacy.di.NetworkModule_ProvideChuckerFactory;
import com.galtevik.pharmacy.di.NetworkModule_ProvideGsonFactory;
import com.galtevik.pharmacy.di.NetworkModule_ProvideInterceptorFactory;
import com.galtevik.pharmacy.di.NetworkModule_ProvideOKHTTPInstanceFactory;
import com.galtevik.pharmacy.di.NetworkModule_ProvideRetrofitInstanceFactory;
import com.galtevik.pharmacy.di.RepoModules;
import com.galtevik.pharmacy.di.RepoModules_ProvideAuthRepoFactory;
import com.galtevik.pharmacy.di.RepoModules_ProvideCategoryRepoFactory;
import com.galtevik.pharmacy.di.RepoModules_ProvideChatRepoFactory;
import com.galtevik.pharmacy.di.RepoModules_ProvideMainRepoFactory;
import com.galtevik.pharmacy.di.RepoModules_ProvideSearchRepoFactory;
import com.galtevik.pharmacy.di.RepoModules_ProvideUserRepoFactory;
import com.galtevik.pharmacy.di.SocketModule;
import com.galtevik.pharmacy.di.SocketModule_ProvideSocketInstanceFactory;
import com.galtevik.pharmacy.di.SocketModule_ProvideSocketOptionsFactory;
import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.domain.repo.AuthRepo;
import com.galtevik.pharmacy.domain.repo.CategoryRepo;
import com.galtevik.pharmacy.domain.repo.ChatRepo;
import com.galtevik.pharmacy.domain.repo.HomeRepo;
import com.galtevik.pharmacy.domain.repo.SearchRepo;
import com.galtevik.pharmacy.domain.repo.UserRepo;
import com.galtevik.pharmacy.domain.usecase.chat.ChatTokenUseCase;
import com.galtevik.pharmacy.domain.usecase.chat.CloseChatUseCase;
import com.galtevik.pharmacy.domain.usecase.chat.LastChatUseCase;
import com.galtevik.pharmacy.domain.usecase.chat.SendMessageUseCase;
import com.galtevik.pharmacy.domain.usecase.chat.SubmitReviewUseCase;
import com.galtevik.pharmacy.domain.usecase.home.HomeCategoryUseCase;
import com.galtevik.pharmacy.domain.usecase.search.SearchUseCase;
import com.galtevik.pharmacy.domain.usecase.store.GetCurrentStoreUseCase;
import com.galtevik.pharmacy.fcm.MessagingService;
import com.galtevik.pharmacy.fcm.MessagingService_MembersInjector;
import com.galtevik.pharmacy.network.AuthenticatorInterceptor;
import com.galtevik.pharmacy.network.NetworkHelper;
import com.galtevik.pharmacy.network.ResponseInterceptor;
import com.galtevik.pharmacy.presenter.ImageZoomActivity;
import com.galtevik.pharmacy.presenter.MainActivity;
import com.galtevik.pharmacy.presenter.MainActivity_MembersInjector;
import com.galtevik.pharmacy.presenter.address.AddressActivity;
import com.galtevik.pharmacy.presenter.address.AddressListFragment;
import com.galtevik.pharmacy.presenter.address.AddressViewModel;
import com.galtevik.pharmacy.presenter.address.AddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.address.CreateAddressActivity;
import com.galtevik.pharmacy.presenter.address.CreateAddressFragment;
import com.galtevik.pharmacy.presenter.address.MapViewFragment;
import com.galtevik.pharmacy.presenter.address.RegionSelectionFragment;
import com.galtevik.pharmacy.presenter.address.ViewAddressFragment;
import com.galtevik.pharmacy.presenter.auth.AuthActivity;
import com.galtevik.pharmacy.presenter.auth.AuthViewModel;
import com.galtevik.pharmacy.presenter.auth.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.auth.ChangePasswordFragment;
import com.galtevik.pharmacy.presenter.auth.ContinueSignupFragment;
import com.galtevik.pharmacy.presenter.auth.ForgetPasswordFragment;
import com.galtevik.pharmacy.presenter.auth.SignInFragment;
import com.galtevik.pharmacy.presenter.auth.SignInFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.auth.SignupFragment;
import com.galtevik.pharmacy.presenter.auth.VerificationActivity;
import com.galtevik.pharmacy.presenter.auth.VerifySignupFragment;
import com.galtevik.pharmacy.presenter.auth.model.GoogleAuth;
import com.galtevik.pharmacy.presenter.brand.BrandFragment;
import com.galtevik.pharmacy.presenter.brand.BrandViewModel;
import com.galtevik.pharmacy.presenter.brand.BrandViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.brunch.AllBrunchesActivity;
import com.galtevik.pharmacy.presenter.brunch.BrunchesViewModel;
import com.galtevik.pharmacy.presenter.brunch.BrunchesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.cart.CartFragment;
import com.galtevik.pharmacy.presenter.cart.CartFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.cart.CartViewModel;
import com.galtevik.pharmacy.presenter.cart.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.cart.list.CartAdapter;
import com.galtevik.pharmacy.presenter.category.CategoryViewModel;
import com.galtevik.pharmacy.presenter.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.category.MainCategoriesFragment;
import com.galtevik.pharmacy.presenter.category.SubCategoryFragment;
import com.galtevik.pharmacy.presenter.chat.LiveChatActivity;
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerFragment;
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel;
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.chat.survey.SurveyFragment;
import com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel;
import com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.checkout.CheckoutActivity;
import com.galtevik.pharmacy.presenter.checkout.CheckoutFragment;
import com.galtevik.pharmacy.presenter.checkout.CheckoutFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel;
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.checkout.PaymentFragment;
import com.galtevik.pharmacy.presenter.checkout.PaymentFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectAddressFragment;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectBrunchesFragment;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectTimesFragment;
import com.galtevik.pharmacy.presenter.checkout.list.CheckoutAdapter;
import com.galtevik.pharmacy.presenter.delivery_area.DeliveryAreaActivity;
import com.galtevik.pharmacy.presenter.delivery_area.DeliveryViewModel;
import com.galtevik.pharmacy.presenter.delivery_area.DeliveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.delivery_area.MapSelectDeliveryAreaFragment;
import com.galtevik.pharmacy.presenter.favourite.FavouriteFragment;
import com.galtevik.pharmacy.presenter.favourite.FavouriteFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.home.MainFragment;
import com.galtevik.pharmacy.presenter.home.MainFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.home.MainViewModel;
import com.galtevik.pharmacy.presenter.home.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceCardActivity;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceCardActivity_MembersInjector;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceViewModel;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceActivity;
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceViewModel;
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.more.MoreFragment;
import com.galtevik.pharmacy.presenter.more.MoreFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.more.ProfileViewModel;
import com.galtevik.pharmacy.presenter.more.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.orders.MyOrdersFragment;
import com.galtevik.pharmacy.presenter.orders.OrderDetailsFragment;
import com.galtevik.pharmacy.presenter.orders.OrderDetailsFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.orders.OrderViewModel;
import com.galtevik.pharmacy.presenter.orders.OrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.orders.list.OrderItemAdapter;
import com.galtevik.pharmacy.presenter.page.PageFragment;
import com.galtevik.pharmacy.presenter.page.PageViewModel;
import com.galtevik.pharmacy.presenter.page.PageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.prescription.CreateNewPrescriptionFragment;
import com.galtevik.pharmacy.presenter.prescription.CreateNewPrescriptionFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionActivity;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionFragment;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.product.ProductActivity;
import com.galtevik.pharmacy.presenter.product.ProductViewFragment;
import com.galtevik.pharmacy.presenter.product.ProductViewFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.product.ProductViewModel;
import com.galtevik.pharmacy.presenter.product.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.product.list.SuggestProductAdapter;
import com.galtevik.pharmacy.presenter.product.product_related_offer.ProductRelatedOfferFragment;
import com.galtevik.pharmacy.presenter.product.product_related_offer.ProductRelatedOfferFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.product.product_related_offer.list.RelatedProductAdapter;
import com.galtevik.pharmacy.presenter.product.product_with_options.ProductWithOptionViewFragment;
import com.galtevik.pharmacy.presenter.product.product_with_options.ProductWithOptionViewFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.products.ProductsFragment;
import com.galtevik.pharmacy.presenter.products.ProductsFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.products.ProductsViewModel;
import com.galtevik.pharmacy.presenter.products.ProductsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.products.filter.FilterProductsDialogFragment;
import com.galtevik.pharmacy.presenter.products.filter.FilterProductsDialogFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.products.list.ProductAdapter;
import com.galtevik.pharmacy.presenter.profile.ProfileActivity;
import com.galtevik.pharmacy.presenter.reward.RewardActivity;
import com.galtevik.pharmacy.presenter.reward.RewardActivity_MembersInjector;
import com.galtevik.pharmacy.presenter.reward.RewardViewModel;
import com.galtevik.pharmacy.presenter.reward.RewardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.scan.ScanBarCodeActivity;
import com.galtevik.pharmacy.presenter.search.SearchActivity;
import com.galtevik.pharmacy.presenter.search.SearchFragment;
import com.galtevik.pharmacy.presenter.search.SearchFragment_MembersInjector;
import com.galtevik.pharmacy.presenter.search.SearchViewModel;
import com.galtevik.pharmacy.presenter.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.search.autocomplete.AutoCompleteSearchFragment;
import com.galtevik.pharmacy.presenter.splash.SplashActivity;
import com.galtevik.pharmacy.presenter.splash.SplashFragment;
import com.galtevik.pharmacy.presenter.splash.SplashViewModel;
import com.galtevik.pharmacy.presenter.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.presenter.ticket.CreateTicketFragment;
import com.galtevik.pharmacy.presenter.ticket.TicketActivity;
import com.galtevik.pharmacy.presenter.ticket.TicketListFragment;
import com.galtevik.pharmacy.presenter.ticket.TicketViewModel;
import com.galtevik.pharmacy.presenter.ticket.TicketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.galtevik.pharmacy.socket.SocketModel;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component of the graph. Every nested builder, component and SwitchingProvider receives this
 * instance as singletonC and reads its private provider fields and factory methods directly, which
 * Java permits inside the enclosing class. Nothing outside this class reaches these members except
 * through the overridden component methods.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC extends BaseApplication_HiltComponents.SingletonC {
  /**
   * The module instances are kept so that the private factory methods below can pass them to each
   * module's static factory call. They are set once in the constructor and never replaced.
   */
  private final ApplicationContextModule applicationContextModule;

  private final AppModule appModule;

  private final NetworkModule networkModule;

  private final LocalDataSourceModule localDataSourceModule;

  /**
   * Self reference passed to SwitchingProviders and child builders, so code inside the nested
   * static classes can call back into this component's private methods.
   */
  private final DaggerBaseApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Each Provider field is assigned exactly once in initialize and holds a DoubleCheck wrapper
   * around a SwitchingProvider. The first get() builds the value and every later get() returns
   * that same object. The fields stay null until the constructor's call to initialize returns, so
   * no factory method may run before then.
   */
  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LocalStore> providesShardProvider;

  /**
   * Company and currency are both read from the LocalStore singleton on their first request and
   * then cached by DoubleCheck for the life of this component. Any later change saved into the
   * store does not alter what subsequent injections receive.
   */
  private Provider<Company> provideCompanyProvider;

  private Provider<String> getCurrencyProvider;

  /**
   * NetworkHelper, ResponseInterceptor, AuthenticatorInterceptor and ChuckerInterceptor each exist
   * once. They are shared by the single OkHttpClient below, which is the only consumer shown for
   * them.
   */
  private Provider<NetworkHelper> networkHelperProvider;

  private Provider<ResponseInterceptor> provideInterceptorProvider;

  private Provider<AuthenticatorInterceptor> provideAuthenticatorProvider;

  private Provider<ChuckerInterceptor> provideChuckerProvider;

  /**
   * One OkHttpClient for the process, assembled from the three interceptor singletons. The single
   * Retrofit reuses this client, so every API object built by the view-model component sends its
   * requests through the same client and interceptor chain.
   */
  private Provider<OkHttpClient> provideOKHTTPInstanceProvider;

  private Provider<Retrofit> provideRetrofitInstanceProvider;

  /**
   * The database is created lazily. The SearchDao provider depends on it, so the first request for
   * the DAO also opens the database, and both are then reused.
   */
  private Provider<AppDatabase> provideDataBaseProvider;

  private Provider<SearchDao> provideTrackingDaoProvider;

  /**
   * Stores the four modules before initialize runs, because the factory methods later called
   * through the providers read these fields. No singleton is built at this point; each one waits
   * for its first get().
   */
  private DaggerBaseApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      LocalDataSourceModule localDataSourceModuleParam, NetworkModule networkModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.localDataSourceModule = localDataSourceModuleParam;
    initialize(appModuleParam, applicationContextModuleParam, localDataSourceModuleParam, networkModuleParam);

  }

  /**
   * Entry point for creating the root component. Callers set modules on the returned Builder and
   * call build(), and only the application-context module must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the preferences from the application Context held by ApplicationContextModule. The
   * method is reached only through provider id 1, so in practice it runs once.
   */
  private SharedPreferences sharedPreferences() {
    return AppModule_ProvideSharedPreferenceFactory.provideSharedPreference(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * LocalStore needs the preferences and Gson singletons. Reading them through their providers
   * rather than the private methods keeps a single shared instance of each. Calling
   * sharedPreferences() here instead would create a second preferences object.
   */
  private LocalStore localStore() {
    return AppModule_ProvidesShardFactory.providesShard(appModule, provideSharedPreferenceProvider.get(), provideGsonProvider.get());
  }

  /**
   * Derives the Company from the LocalStore. Provider id 3 caches the result, so the Company held
   * at first request is reused everywhere afterwards.
   */
  private Company company() {
    return AppModule_ProvideCompanyFactory.provideCompany(appModule, providesShardProvider.get());
  }

  /**
   * Derives the currency string from the LocalStore. Provider id 4 caches it, so fragments,
   * adapters and RewardActivity all receive the value computed on first use.
   */
  private String currency() {
    return AppModule_GetCurrencyFactory.getCurrency(appModule, providesShardProvider.get());
  }

  /**
   * Builds NetworkHelper with its constructor and the application Context rather than through a
   * module. Provider id 8 caches it.
   */
  private NetworkHelper networkHelper() {
    return new NetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The response interceptor combines the NetworkHelper and LocalStore singletons. Requesting it
   * therefore also creates the LocalStore, and with it the preferences and Gson, if they do not
   * exist yet.
   */
  private ResponseInterceptor responseInterceptor() {
    return NetworkModule_ProvideInterceptorFactory.provideInterceptor(networkModule, networkHelperProvider.get(), providesShardProvider.get());
  }

  /**
   * The authenticator needs only the LocalStore singleton, the same one the response interceptor
   * uses.
   */
  private AuthenticatorInterceptor authenticatorInterceptor() {
    return NetworkModule_ProvideAuthenticatorFactory.provideAuthenticator(networkModule, providesShardProvider.get());
  }

  /**
   * The Chucker interceptor needs only the application Context.
   */
  private ChuckerInterceptor chuckerInterceptor() {
    return NetworkModule_ProvideChuckerFactory.provideChucker(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Pulls three cached providers. Example of a cold start when Retrofit is first requested: id 5
   * runs retrofit(), which asks id 6, which runs this method. That calls id 7, which builds
   * NetworkHelper (id 8) and LocalStore (id 0, which in turn builds preferences id 1 and Gson id
   * 2), then id 9 and id 10. Once the client exists, retrofit() receives the already cached Gson.
   */
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvideOKHTTPInstanceFactory.provideOKHTTPInstance(networkModule, provideInterceptorProvider.get(), provideAuthenticatorProvider.get(), provideChuckerProvider.get());
  }

  /**
   * Retrofit is built from the cached client and Gson. Every API factory in ViewModelCImpl calls
   * provideRetrofitInstanceProvider.get(), so all of them share this one instance.
   */
  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(networkModule, provideOKHTTPInstanceProvider.get(), provideGsonProvider.get());
  }

  /**
   * Builds the Room database from the application Context through LocalDataSourceModule. It is
   * reached through provider id 12.
   */
  private AppDatabase appDatabase() {
    return LocalDataSourceModule_ProvideDataBaseFactory.provideDataBase(localDataSourceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Reads the database singleton through its provider, so the DAO and any later database users
   * refer to the same AppDatabase.
   */
  private SearchDao searchDao() {
    return LocalDataSourceModule_ProvideTrackingDaoFactory.provideTrackingDao(localDataSourceModule, provideDataBaseProvider.get());
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck and stores it. No get() happens here, so the order
   * of assignments has no effect. The ids are fixed keys into SwitchingProvider.get and do not
   * follow field order: LocalStore uses 0 while preferences uses 1, and Retrofit uses 5 while
   * OkHttp uses 6. Each id must stay paired with the matching type argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final LocalDataSourceModule localDataSourceModuleParam, final NetworkModule networkModuleParam) {
    this.provideSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 1));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 2));
    this.providesShardProvider = DoubleCheck.provider(new SwitchingProvider<LocalStore>(singletonC, 0));
    this.provideCompanyProvider = DoubleCheck.provider(new SwitchingProvider<Company>(singletonC, 3));
    this.getCurrencyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonC, 4));
    this.networkHelperProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHelper>(singletonC, 8));
    this.provideInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ResponseInterceptor>(singletonC, 7));
    this.provideAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatorInterceptor>(singletonC, 9));
    this.provideChuckerProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonC, 10));
    this.provideOKHTTPInstanceProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 6));
    this.provideRetrofitInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 5));
    this.provideDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 12));
    this.provideTrackingDaoProvider = DoubleCheck.provider(new SwitchingProvider<SearchDao>(singletonC, 11));
  }

  /**
   * The body is empty, so this call sets nothing on the application object.
   */
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  /**
   * Returns a new builder on every call. The retained component it creates gets its own
   * SocketModule and lifecycle provider.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Returns a new builder on every call. The service must be set on it before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * One provider class serves all thirteen root singletons, with the id choosing which factory
   * method runs. It holds no cache of its own: a bare instance would build a new object on each
   * get(), and only the DoubleCheck wrapper in initialize makes these values single. Adding a
   * binding needs a new id, a new case and a matching field assignment.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Every case returns a newly built object. The unchecked cast is sound only while each id is
      // created with the right type argument in initialize, for example id 4 with String and id 6
      // with OkHttpClient.
      switch (id) {
        case 0:  {
          T result = (T) singletonC.localStore();

          return result;
        }
        case 1:  {
          T result = (T) singletonC.sharedPreferences();

          return result;
        }
        case 2:  {
          // Gson is built straight from NetworkModule's factory without a private helper, since it
          // has no dependencies. The cached result feeds LocalStore, Retrofit, AuthRepo and
          // SocketModel.
          T result = (T) NetworkModule_ProvideGsonFactory.provideGson(singletonC.networkModule);

          return result;
        }
        case 3:  {
          T result = (T) singletonC.company();

          return result;
        }
        case 4:  {
          T result = (T) singletonC.currency();

          return result;
        }
        case 5:  {
          T result = (T) singletonC.retrofit();

          return result;
        }
        case 6:  {
          T result = (T) singletonC.okHttpClient();

          return result;
        }
        case 7:  {
          T result = (T) singletonC.responseInterceptor();

          return result;
        }
        case 8:  {
          T result = (T) singletonC.networkHelper();

          return result;
        }
        case 9:  {
          T result = (T) singletonC.authenticatorInterceptor();

          return result;
        }
        case 10:  {
          T result = (T) singletonC.chuckerInterceptor();

          return result;
        }
        case 11:  {
          T result = (T) singletonC.searchDao();

          return result;
        }
        case 12:  {
          T result = (T) singletonC.appDatabase();

          return result;
        }
        // An id with no case, such as 13, fails at the first get() with an AssertionError that
        // carries the id, rather than returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no seed object. Each build() creates a separate retained component with a new
   * SocketModule.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // The new SocketModule is owned by this retained component. Its socket factory method is
      // called each time a MessengerViewModel is built within this scope.
      return new ActivityRetainedCImpl(singletonC, new SocketModule());
    }
  }

  /**
   * Collects the Service before build(). Passing null to service(...) throws a
   * NullPointerException from Preconditions.checkNotNull.
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // If service(...) was never called, checkBuilderRequirement throws an IllegalStateException
      // naming Service. The resulting component does not store the service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Holds the singleton and retained parents, so the activity component it builds can read
   * providers from both scopes.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here with a NullPointerException, and a missing one is
      // rejected in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new AuthModule for each activity component. The Google sign-in client built from it uses
      // this activity, so a fragment's GoogleAuth is bound to its host activity.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, new AuthModule(), activity);
    }
  }

  /**
   * Carries all three parent scopes, so fragments can reach singleton providers, the retained
   * component and the activity's GoogleAuth factory.
   */
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new AdapterModule for each fragment component. The fragment is null-checked here, but
      // FragmentCImpl does not keep it.
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, new AdapterModule(), fragment);
    }
  }

  /**
   * Builds a view component under an activity. The view must be set before build(), and null is
   * rejected.
   */
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view component under a fragment, carrying the fragment component as an extra parent.
   */
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view-model component tied to one retained component. The SavedStateHandle is
   * required: null is rejected in savedStateHandle(...), and a missing handle is rejected in
   * build().
   */
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Creates new ApisModule and RepoModules instances for each view-model component, so API and
      // repository factories never share module state across view-model requests.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, new ApisModule(), new RepoModules(), savedStateHandle);
    }
  }

  /**
   * Activity-scoped component. Besides the empty and field-setting injectors, it exposes the
   * view-model factory and the builders for fragment and view components, always passing the same
   * retained parent down.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final AuthModule authModule;

    private final Activity activity;

    private ActivityCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, AuthModule authModule, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.authModule = authModule;
      this.activity = activity;
    }

    /**
     * Not cached. Each call builds fresh sign-in options and a new client for this component's
     * activity, so every GoogleAuth injection goes through the module factories again.
     */
    private GoogleSignInClient googleSignInClient() {
      return AuthModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(authModule, activity, AuthModule_ProvideGoogleOptionsFactory.provideGoogleOptions(authModule));
    }

    /**
     * Wraps a newly built sign-in client. SignInFragment receives it through activityCImpl, so the
     * client belongs to the fragment's host activity.
     */
    private GoogleAuth googleAuth() {
      return AuthModule_ProvideGoogleAuthFactory.provideGoogleAuth(authModule, googleSignInClient());
    }

    /**
     * Empty injectors like this one set no fields on the activity. In this component only
     * MainActivity, InsuranceCardActivity and RewardActivity have members set, through the helper
     * methods at the end of the class.
     */
    @Override
    public void injectAddressActivity(AddressActivity addressActivity) {
    }

    @Override
    public void injectAllBrunchesActivity(AllBrunchesActivity allBrunchesActivity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
    }

    @Override
    public void injectCreateAddressActivity(CreateAddressActivity createAddressActivity) {
    }

    @Override
    public void injectDeliveryAreaActivity(DeliveryAreaActivity deliveryAreaActivity) {
    }

    @Override
    public void injectImageZoomActivity(ImageZoomActivity imageZoomActivity) {
    }

    @Override
    public void injectLiveChatActivity(LiveChatActivity liveChatActivity) {
    }

    /**
     * Forwards to the private helper, which sets the LocalStore singleton on the activity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMarketPlaceActivity(MarketPlaceActivity marketPlaceActivity) {
    }

    @Override
    public void injectPrescriptionActivity(PrescriptionActivity prescriptionActivity) {
    }

    @Override
    public void injectProductActivity(ProductActivity productActivity) {
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
    }

    @Override
    public void injectScanBarCodeActivity(ScanBarCodeActivity scanBarCodeActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectTicketActivity(TicketActivity ticketActivity) {
    }

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
    }

    /**
     * Forwards to the helper that sets the cached Company.
     */
    @Override
    public void injectInsuranceCardActivity(InsuranceCardActivity insuranceCardActivity) {
      injectInsuranceCardActivity2(insuranceCardActivity);
    }

    /**
     * Forwards to the helper that sets the cached currency string.
     */
    @Override
    public void injectRewardActivity(RewardActivity rewardActivity) {
      injectRewardActivity2(rewardActivity);
    }

    /**
     * Builds the factory that Hilt uses to create view models for this activity and its fragments.
     * It combines the Application from ApplicationContextModule, the 25 view-model keys and a new
     * ViewModelCBuilder bound to this activity's retained component. View models created through
     * it therefore see that retained component when they ask for a socket.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a new 25-entry set on every call. Each key must correspond to a key of
     * getHiltViewModelMap in ViewModelCImpl, otherwise a view model named here would have no
     * provider to build it. The size hint matches the number of add calls.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(25).add(AddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseViewModelWithCart_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BrandViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BrunchesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeliveryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InsuranceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MarketPlaceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessengerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RewardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TicketViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Builds against the same retained component as the factory above, so both paths give view
      // models the same parents.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component gets this activity component as its parent, which makes
      // googleAuth() available to SignInFragment.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the LocalStore singleton on the activity. MessagingService receives the same object, so
     * both read and write one store.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectLocalStoreImpl(instance, singletonC.providesShardProvider.get());
      return instance;
    }

    /**
     * Sets the Company cached in the root component. The value is whatever LocalStore held on the
     * first request.
     */
    private InsuranceCardActivity injectInsuranceCardActivity2(
        InsuranceCardActivity instance) {
      InsuranceCardActivity_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * Sets the currency string cached in the root component.
     */
    private RewardActivity injectRewardActivity2(RewardActivity instance) {
      RewardActivity_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-scoped component. It holds parent references and a per-fragment AdapterModule, and it
   * sets fields on the fifteen fragments whose injectors call a helper.
   */
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private final AdapterModule adapterModule;

    private FragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        AdapterModule adapterModule, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.adapterModule = adapterModule;


    }

    /**
     * Adapters are not cached. Each call asks the module factory again, passing the shared
     * currency and, for the cart, product and suggested-product adapters, the shared Company. Each
     * injection therefore goes through its own factory call.
     */
    private CartAdapter cartAdapter() {
      return AdapterModule_ProvideCartAdapterFactory.provideCartAdapter(adapterModule, singletonC.getCurrencyProvider.get(), singletonC.provideCompanyProvider.get());
    }

    /**
     * The checkout adapter takes only the currency, not the Company.
     */
    private CheckoutAdapter checkoutAdapter() {
      return AdapterModule_ProvideCheckoutAdapterAdapterFactory.provideCheckoutAdapterAdapter(adapterModule, singletonC.getCurrencyProvider.get());
    }

    private ProductAdapter productAdapter() {
      return AdapterModule_ProvideProductAdapterFactory.provideProductAdapter(adapterModule, singletonC.getCurrencyProvider.get(), singletonC.provideCompanyProvider.get());
    }

    /**
     * The order-items adapter takes only the currency. OrderDetailsFragment is its only user here.
     */
    private OrderItemAdapter orderItemAdapter() {
      return AdapterModule_ProvideOrderItemsFactory.provideOrderItems(adapterModule, singletonC.getCurrencyProvider.get());
    }

    /**
     * CartAdapter, ProductAdapter and this adapter are the three that take both currency and
     * Company.
     */
    private SuggestProductAdapter suggestProductAdapter() {
      return AdapterModule_ProvideSuggestProductAdapterFactory.provideSuggestProductAdapter(adapterModule, singletonC.getCurrencyProvider.get(), singletonC.provideCompanyProvider.get());
    }

    /**
     * The related-product adapter takes only the currency, for ProductRelatedOfferFragment.
     */
    private RelatedProductAdapter relatedProductAdapter() {
      return AdapterModule_ProvideRelatedProductAdapterFactory.provideRelatedProductAdapter(adapterModule, singletonC.getCurrencyProvider.get());
    }

    /**
     * Empty injectors like this one set no fields. The fragments that do receive members are those
     * whose injectors forward to the helper methods at the end of this class.
     */
    @Override
    public void injectAddressListFragment(AddressListFragment addressListFragment) {
    }

    @Override
    public void injectAutoCompleteSearchFragment(
        AutoCompleteSearchFragment autoCompleteSearchFragment) {
    }

    @Override
    public void injectBrandFragment(BrandFragment brandFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectContinueSignupFragment(ContinueSignupFragment continueSignupFragment) {
    }

    @Override
    public void injectCreateAddressFragment(CreateAddressFragment createAddressFragment) {
    }

    @Override
    public void injectCreateTicketFragment(CreateTicketFragment createTicketFragment) {
    }

    @Override
    public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
    }

    @Override
    public void injectMainCategoriesFragment(MainCategoriesFragment mainCategoriesFragment) {
    }

    @Override
    public void injectMapSelectDeliveryAreaFragment(
        MapSelectDeliveryAreaFragment mapSelectDeliveryAreaFragment) {
    }

    @Override
    public void injectMapViewFragment(MapViewFragment mapViewFragment) {
    }

    @Override
    public void injectMessengerFragment(MessengerFragment messengerFragment) {
    }

    @Override
    public void injectMyOrdersFragment(MyOrdersFragment myOrdersFragment) {
    }

    @Override
    public void injectPageFragment(PageFragment pageFragment) {
    }

    @Override
    public void injectPrescriptionFragment(PrescriptionFragment prescriptionFragment) {
    }

    @Override
    public void injectRegionSelectionFragment(RegionSelectionFragment regionSelectionFragment) {
    }

    @Override
    public void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment) {
    }

    @Override
    public void injectSelectBrunchesFragment(SelectBrunchesFragment selectBrunchesFragment) {
    }

    @Override
    public void injectSelectTimesFragment(SelectTimesFragment selectTimesFragment) {
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    @Override
    public void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment) {
    }

    @Override
    public void injectSurveyFragment(SurveyFragment surveyFragment) {
    }

    @Override
    public void injectTicketListFragment(TicketListFragment ticketListFragment) {
    }

    @Override
    public void injectVerifySignupFragment(VerifySignupFragment verifySignupFragment) {
    }

    @Override
    public void injectViewAddressFragment(ViewAddressFragment viewAddressFragment) {
    }

    /**
     * Each forwarding injector delegates to a private helper that calls the fragment's
     * MembersInjector once per field, with values taken from the singleton or activity scope or
     * from the adapter methods above.
     */
    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment) {
      injectOrderDetailsFragment2(orderDetailsFragment);
    }

    @Override
    public void injectCreateNewPrescriptionFragment(
        CreateNewPrescriptionFragment createNewPrescriptionFragment) {
      injectCreateNewPrescriptionFragment2(createNewPrescriptionFragment);
    }

    @Override
    public void injectProductViewFragment(ProductViewFragment productViewFragment) {
      injectProductViewFragment2(productViewFragment);
    }

    @Override
    public void injectProductRelatedOfferFragment(
        ProductRelatedOfferFragment productRelatedOfferFragment) {
      injectProductRelatedOfferFragment2(productRelatedOfferFragment);
    }

    @Override
    public void injectProductWithOptionViewFragment(
        ProductWithOptionViewFragment productWithOptionViewFragment) {
      injectProductWithOptionViewFragment2(productWithOptionViewFragment);
    }

    @Override
    public void injectProductsFragment(ProductsFragment productsFragment) {
      injectProductsFragment2(productsFragment);
    }

    @Override
    public void injectFilterProductsDialogFragment(
        FilterProductsDialogFragment filterProductsDialogFragment) {
      injectFilterProductsDialogFragment2(filterProductsDialogFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
      injectCartFragment2(cartFragment);
    }

    @Override
    public void injectCheckoutFragment(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment2(checkoutFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectFavouriteFragment(FavouriteFragment favouriteFragment) {
      injectFavouriteFragment2(favouriteFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    /**
     * Delegates to the activity so that a fragment's view models are created with the same
     * retained component and key set as its host activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as a parent, so views created inside the fragment can reach
      // all four scopes.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets only the cached Company.
     */
    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      MoreFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * Sets three fields: the cached Company, a new OrderItemAdapter built from the cached
     * currency, and that same currency string again.
     */
    private OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment instance) {
      OrderDetailsFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      OrderDetailsFragment_MembersInjector.injectOrderItemAdapter(instance, orderItemAdapter());
      OrderDetailsFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * Sets only the cached Company.
     */
    private CreateNewPrescriptionFragment injectCreateNewPrescriptionFragment2(
        CreateNewPrescriptionFragment instance) {
      CreateNewPrescriptionFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * The adapter passed into the product-adapter field is a SuggestProductAdapter, built with
     * both currency and Company. Currency and Company are then set as separate fields.
     */
    private ProductViewFragment injectProductViewFragment2(ProductViewFragment instance) {
      ProductViewFragment_MembersInjector.injectProductAdapter(instance, suggestProductAdapter());
      ProductViewFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      ProductViewFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * Gets a new RelatedProductAdapter and the cached currency.
     */
    private ProductRelatedOfferFragment injectProductRelatedOfferFragment2(
        ProductRelatedOfferFragment instance) {
      ProductRelatedOfferFragment_MembersInjector.injectRelatedProductAdapter(instance, relatedProductAdapter());
      ProductRelatedOfferFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * Sets currency and Company only. No adapter is injected for this fragment.
     */
    private ProductWithOptionViewFragment injectProductWithOptionViewFragment2(
        ProductWithOptionViewFragment instance) {
      ProductWithOptionViewFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      ProductWithOptionViewFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * Gets a new ProductAdapter. FavouriteFragment obtains its own through a separate
     * productAdapter() call.
     */
    private ProductsFragment injectProductsFragment2(ProductsFragment instance) {
      ProductsFragment_MembersInjector.injectProductAdapter(instance, productAdapter());
      ProductsFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * Sets only the currency string.
     */
    private FilterProductsDialogFragment injectFilterProductsDialogFragment2(
        FilterProductsDialogFragment instance) {
      FilterProductsDialogFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * GoogleAuth comes from the activity component, so the sign-in client is built against the
     * activity hosting this fragment. Each injection builds a new client.
     */
    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectGoogleAuth(instance, activityCImpl.googleAuth());
      return instance;
    }

    /**
     * Sets only the currency string.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * The currency is set before the adapter. The adapter receives the same cached currency
     * through cartAdapter(), so both fields agree.
     */
    private CartFragment injectCartFragment2(CartFragment instance) {
      CartFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      CartFragment_MembersInjector.injectAdapter(instance, cartAdapter());
      return instance;
    }

    private CheckoutFragment injectCheckoutFragment2(CheckoutFragment instance) {
      // The field named productAdapter receives a CheckoutAdapter, followed by the cached currency
      // and Company.
      CheckoutFragment_MembersInjector.injectProductAdapter(instance, checkoutAdapter());
      CheckoutFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      CheckoutFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      return instance;
    }

    /**
     * Sets only the currency string.
     */
    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * Gets its own ProductAdapter from a separate factory call, independent of the one given to
     * ProductsFragment.
     */
    private FavouriteFragment injectFavouriteFragment2(FavouriteFragment instance) {
      FavouriteFragment_MembersInjector.injectProductAdapter(instance, productAdapter());
      FavouriteFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      return instance;
    }

    /**
     * The slider adapter factory takes only the module, with no currency or Company. Currency and
     * Company are set as separate fields.
     */
    private MainFragment injectMainFragment2(MainFragment instance) {
      MainFragment_MembersInjector.injectCurrency(instance, singletonC.getCurrencyProvider.get());
      MainFragment_MembersInjector.injectCompany(instance, singletonC.provideCompanyProvider.get());
      MainFragment_MembersInjector.injectSliderAdapter(instance, AdapterModule_ProvideSliderAdapterFactory.provideSliderAdapter(adapterModule));
      return instance;
    }
  }

  /**
   * View component under an activity. It keeps only parent references; the View is checked by its
   * builder but not stored, and this class defines no injector methods.
   */
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * View component under a fragment. Like ViewCImpl, it stores only its parents and not the view.
   */
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View view) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created for each view-model request made through the factory. Its 25 provider fields are plain
   * SwitchingProviders with no DoubleCheck, so every get() constructs a new view model along with
   * new API, repository and use-case objects, all on top of the shared Retrofit, LocalStore, Gson
   * and SearchDao.
   */
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BaseViewModelWithCart> baseViewModelWithCartProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<BrandViewModel> brandViewModelProvider;

    private Provider<BrunchesViewModel> brunchesViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<DeliveryViewModel> deliveryViewModelProvider;

    private Provider<InsuranceViewModel> insuranceViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<MessengerViewModel> messengerViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<PageViewModel> pageViewModelProvider;

    private Provider<PrescriptionViewModel> prescriptionViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ProductsViewModel> productsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RewardViewModel> rewardViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<TicketViewModel> ticketViewModelProvider;

    /**
     * Per-component module instances passed into every API and repository factory call in this
     * class.
     */
    private final ApisModule apisModule;

    private final RepoModules repoModules;

    /**
     * Stores parents and modules first, because the provider objects created in initialize read
     * viewModelCImpl and its fields when get() runs.
     */
    private ViewModelCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ApisModule apisModule,
        RepoModules repoModules, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.apisModule = apisModule;
      this.repoModules = repoModules;

      initialize(apisModule, repoModules, savedStateHandleParam);

    }

    /**
     * Each call asks ApisModule for a UserApi from the shared Retrofit. Every repository built
     * from it gets its own API object.
     */
    private UserApi userApi() {
      return ApisModule_ProvideUserApiCallsFactory.provideUserApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * UserRepoImpl is constructed directly, while userRepo() goes through RepoModules and returns
     * the interface. View models take one or the other: AddressViewModel takes the concrete class
     * and AuthViewModel the interface.
     */
    private UserRepoImpl userRepoImpl() {
      return new UserRepoImpl(userApi(), singletonC.providesShardProvider.get());
    }

    private CompanyApi companyApi() {
      return ApisModule_ProvideCompanyApiCallsFactory.provideCompanyApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * Built directly from a new CompanyApi and the LocalStore. Used by address, branch, checkout,
     * main, market-place and splash view models.
     */
    private CompanyRepoImpl companyRepoImpl() {
      return new CompanyRepoImpl(companyApi(), singletonC.providesShardProvider.get());
    }

    /**
     * Two repositories, each with its own API object, both over the shared Retrofit and
     * LocalStore.
     */
    private AddressViewModel addressViewModel() {
      return new AddressViewModel(userRepoImpl(), companyRepoImpl());
    }

    private UserRepo userRepo() {
      return RepoModules_ProvideUserRepoFactory.provideUserRepo(repoModules, userApi(), singletonC.providesShardProvider.get());
    }

    private AuthApi authApi() {
      return ApisModule_ProvideAuthApiCallsFactory.provideAuthApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * AuthRepo also receives the shared Gson, unlike the other repositories in this class.
     */
    private AuthRepo authRepo() {
      return RepoModules_ProvideAuthRepoFactory.provideAuthRepo(repoModules, authApi(), singletonC.providesShardProvider.get(), singletonC.provideGsonProvider.get());
    }

    /**
     * Built from the interface-typed UserRepo and AuthRepo, both created on this call.
     */
    private AuthViewModel authViewModel() {
      return new AuthViewModel(userRepo(), authRepo());
    }

    private CartApi cartApi() {
      return ApisModule_ProvideCartApiCallsFactory.provideCartApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * Every view model that touches the cart gets its own CartRepoImpl and CartApi from this
     * method. The shared LocalStore is the only state they have in common.
     */
    private CartRepoImpl cartRepoImpl() {
      return new CartRepoImpl(cartApi(), singletonC.providesShardProvider.get());
    }

    private BaseViewModelWithCart baseViewModelWithCart() {
      return new BaseViewModelWithCart(cartRepoImpl());
    }

    private HomeApi homeApi() {
      return ApisModule_ProvideMAinApiCallsFactory.provideMAinApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    private ProductApi productApi() {
      return ApisModule_ProvideProductApiCallsFactory.provideProductApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * ProductRepoImpl takes both a HomeApi and a ProductApi, so each product repository triggers
     * two API factory calls.
     */
    private ProductRepoImpl productRepoImpl() {
      return new ProductRepoImpl(homeApi(), productApi());
    }

    private BrandViewModel brandViewModel() {
      return new BrandViewModel(productRepoImpl());
    }

    private BrunchesViewModel brunchesViewModel() {
      return new BrunchesViewModel(companyRepoImpl());
    }

    /**
     * Besides its repository, CartViewModel receives the LocalStore singleton directly.
     */
    private CartViewModel cartViewModel() {
      return new CartViewModel(cartRepoImpl(), singletonC.providesShardProvider.get());
    }

    /**
     * Category data goes through the HomeApi; there is no category-specific API.
     */
    private CategoryRepo categoryRepo() {
      return RepoModules_ProvideCategoryRepoFactory.provideCategoryRepo(repoModules, homeApi());
    }

    private CategoryViewModel categoryViewModel() {
      return new CategoryViewModel(categoryRepo());
    }

    private OrderApi orderApi() {
      return ApisModule_ProvideOrderApiCallsFactory.provideOrderApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    private OrderRepoImpl orderRepoImpl() {
      return new OrderRepoImpl(orderApi(), singletonC.providesShardProvider.get());
    }

    /**
     * The use case reads the shared LocalStore. A new instance is made for each CheckoutViewModel.
     */
    private GetCurrentStoreUseCase getCurrentStoreUseCase() {
      return new GetCurrentStoreUseCase(singletonC.providesShardProvider.get());
    }

    /**
     * Example of what one request builds: four repositories with four API objects (UserApi,
     * CompanyApi, CartApi and OrderApi) from the shared Retrofit, a new GetCurrentStoreUseCase,
     * and the cached Company. Six constructor arguments in total.
     */
    private CheckoutViewModel checkoutViewModel() {
      return new CheckoutViewModel(userRepoImpl(), companyRepoImpl(), cartRepoImpl(), orderRepoImpl(), singletonC.provideCompanyProvider.get(), getCurrentStoreUseCase());
    }

    private DeliveryViewModel deliveryViewModel() {
      return new DeliveryViewModel(userRepoImpl());
    }

    private InsuranceViewModel insuranceViewModel() {
      return new InsuranceViewModel(userRepoImpl());
    }

    /**
     * homeRepo() goes through RepoModules and returns the interface, while homeRepoImpl() below
     * constructs the concrete class. Each creates its own HomeApi.
     */
    private HomeRepo homeRepo() {
      return RepoModules_ProvideMainRepoFactory.provideMainRepo(repoModules, homeApi());
    }

    private HomeCategoryUseCase homeCategoryUseCase() {
      return new HomeCategoryUseCase(homeRepo());
    }

    private HomeRepoImpl homeRepoImpl() {
      return new HomeRepoImpl(homeApi());
    }

    /**
     * One MainViewModel causes three HomeApi requests (for homeRepo, homeRepoImpl and
     * productRepoImpl) and six repository objects. The LocalStore singleton is passed in as the
     * seventh argument.
     */
    private MainViewModel mainViewModel() {
      return new MainViewModel(homeCategoryUseCase(), homeRepoImpl(), userRepoImpl(), productRepoImpl(), cartRepoImpl(), companyRepoImpl(), singletonC.providesShardProvider.get());
    }

    private MarketPlaceViewModel marketPlaceViewModel() {
      return new MarketPlaceViewModel(companyRepoImpl());
    }

    private ChatApi chatApi() {
      return ApisModule_ProvideChatApiCallFactory.provideChatApiCall(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * Each call creates a ChatRepo with a new ChatApi and the shared LocalStore. The chat use
     * cases each call it, so MessengerViewModel ends up with three separate ChatRepos.
     */
    private ChatRepo chatRepo() {
      return RepoModules_ProvideChatRepoFactory.provideChatRepo(repoModules, chatApi(), singletonC.providesShardProvider.get());
    }

    private SendMessageUseCase sendMessageUseCase() {
      return new SendMessageUseCase(chatRepo());
    }

    private LastChatUseCase lastChatUseCase() {
      return new LastChatUseCase(chatRepo());
    }

    private CloseChatUseCase closeChatUseCase() {
      return new CloseChatUseCase(chatRepo());
    }

    /**
     * Asks the retained component for a socket on every call. socket() there is not cached, so
     * each SocketModel goes through the SocketModule factory again, with options read from the
     * LocalStore, and is paired with the shared Gson.
     */
    private SocketModel socketModel() {
      return new SocketModel(activityRetainedCImpl.socket(), singletonC.provideGsonProvider.get());
    }

    /**
     * Combines three chat use cases, each with its own repository, and one SocketModel bound to
     * this view model's retained component.
     */
    private MessengerViewModel messengerViewModel() {
      return new MessengerViewModel(sendMessageUseCase(), lastChatUseCase(), closeChatUseCase(), socketModel());
    }

    private OrderViewModel orderViewModel() {
      return new OrderViewModel(orderRepoImpl());
    }

    private PageApi pageApi() {
      return ApisModule_ProvidePageApiCallsFactory.providePageApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    private PageRepoImpl pageRepoImpl() {
      return new PageRepoImpl(pageApi());
    }

    private PageViewModel pageViewModel() {
      return new PageViewModel(pageRepoImpl());
    }

    /**
     * ProductViewModel and ProductsViewModel take the same two repository kinds, yet each gets its
     * own instances.
     */
    private ProductViewModel productViewModel() {
      return new ProductViewModel(productRepoImpl(), cartRepoImpl());
    }

    private ProductsViewModel productsViewModel() {
      return new ProductsViewModel(productRepoImpl(), cartRepoImpl());
    }

    private ChatTokenUseCase chatTokenUseCase() {
      return new ChatTokenUseCase(chatRepo());
    }

    /**
     * ProfileViewModel takes the interface-typed user and auth repositories plus a chat-token use
     * case with its own ChatRepo.
     */
    private ProfileViewModel profileViewModel() {
      return new ProfileViewModel(userRepo(), authRepo(), chatTokenUseCase());
    }

    private RewardViewModel rewardViewModel() {
      return new RewardViewModel(userRepoImpl());
    }

    private SearchApi searchApi() {
      return ApisModule_ProvideSearchApiCallFactory.provideSearchApiCall(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * SearchRepo takes a new SearchApi and the SearchDao singleton. All search repositories
     * therefore share one DAO and one database, while each has its own API object.
     */
    private SearchRepo searchRepo() {
      return RepoModules_ProvideSearchRepoFactory.provideSearchRepo(repoModules, searchApi(), singletonC.provideTrackingDaoProvider.get());
    }

    private SearchUseCase searchUseCase() {
      return new SearchUseCase(searchRepo());
    }

    /**
     * Combines a product repository, a search use case and a cart repository, all newly built for
     * this view model.
     */
    private SearchViewModel searchViewModel() {
      return new SearchViewModel(productRepoImpl(), searchUseCase(), cartRepoImpl());
    }

    /**
     * Built from a concrete company repository and the interface-typed user and auth repositories.
     */
    private SplashViewModel splashViewModel() {
      return new SplashViewModel(companyRepoImpl(), userRepo(), authRepo());
    }

    private SubmitReviewUseCase submitReviewUseCase() {
      return new SubmitReviewUseCase(chatRepo());
    }

    private SurveyViewModel surveyViewModel() {
      return new SurveyViewModel(submitReviewUseCase());
    }

    private TicketApi ticketApi() {
      return ApisModule_ProvideTicketApiCallsFactory.provideTicketApiCalls(apisModule, singletonC.provideRetrofitInstanceProvider.get());
    }

    /**
     * The ticket repository is built straight from a new TicketApi, with no LocalStore.
     */
    private TicketReoImpl ticketReoImpl() {
      return new TicketReoImpl(ticketApi());
    }

    private TicketViewModel ticketViewModel() {
      return new TicketViewModel(ticketReoImpl());
    }

    /**
     * Assigns ids 0 to 24 in the same order as the keys in getHiltViewModelMap. Each provider only
     * records its id and parents; nothing is constructed until get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApisModule apisModule, final RepoModules repoModules,
        final SavedStateHandle savedStateHandleParam) {
      this.addressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.baseViewModelWithCartProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.brandViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.brunchesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.deliveryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.insuranceViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.marketPlaceViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.messengerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.pageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.prescriptionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.productViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.productsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.rewardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.ticketViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Maps each view model's fully qualified class name to its provider. The raw Provider casts
     * let, for example, a Provider<AddressViewModel> sit under Provider<ViewModel>. Example: the
     * CartViewModel key yields cartViewModelProvider, id 6, whose get() runs cartViewModel() and
     * returns a new instance with a new CartRepoImpl and the shared LocalStore. The map is rebuilt
     * on every call.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(25).put("com.galtevik.pharmacy.presenter.address.AddressViewModel", ((Provider) addressViewModelProvider)).put("com.galtevik.pharmacy.presenter.auth.AuthViewModel", ((Provider) authViewModelProvider)).put("com.galtevik.pharmacy.base.BaseViewModelWithCart", ((Provider) baseViewModelWithCartProvider)).put("com.galtevik.pharmacy.base.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.galtevik.pharmacy.presenter.brand.BrandViewModel", ((Provider) brandViewModelProvider)).put("com.galtevik.pharmacy.presenter.brunch.BrunchesViewModel", ((Provider) brunchesViewModelProvider)).put("com.galtevik.pharmacy.presenter.cart.CartViewModel", ((Provider) cartViewModelProvider)).put("com.galtevik.pharmacy.presenter.category.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel", ((Provider) checkoutViewModelProvider)).put("com.galtevik.pharmacy.presenter.delivery_area.DeliveryViewModel", ((Provider) deliveryViewModelProvider)).put("com.galtevik.pharmacy.presenter.insurance_card.InsuranceViewModel", ((Provider) insuranceViewModelProvider)).put("com.galtevik.pharmacy.presenter.home.MainViewModel", ((Provider) mainViewModelProvider)).put("com.galtevik.pharmacy.presenter.market_place.MarketPlaceViewModel", ((Provider) marketPlaceViewModelProvider)).put("com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel", ((Provider) messengerViewModelProvider)).put("com.galtevik.pharmacy.presenter.orders.OrderViewModel", ((Provider) orderViewModelProvider)).put("com.galtevik.pharmacy.presenter.page.PageViewModel", ((Provider) pageViewModelProvider)).put("com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel", ((Provider) prescriptionViewModelProvider)).put("com.galtevik.pharmacy.presenter.product.ProductViewModel", ((Provider) productViewModelProvider)).put("com.galtevik.pharmacy.presenter.products.ProductsViewModel", ((Provider) productsViewModelProvider)).put("com.galtevik.pharmacy.presenter.more.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.galtevik.pharmacy.presenter.reward.RewardViewModel", ((Provider) rewardViewModelProvider)).put("com.galtevik.pharmacy.presenter.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.galtevik.pharmacy.presenter.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.galtevik.pharmacy.presenter.ticket.TicketViewModel", ((Provider) ticketViewModelProvider)).build();
    }

    /**
     * Dispatches a view-model id to its factory method. Since it has no DoubleCheck wrapper, each
     * get() constructs a new view model, and keeping that instance is left to whoever calls get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 24 match the assignments in initialize. A mismatch there would produce a
        // ClassCastException when the view model is used.
        switch (id) {
          case 0: // com.galtevik.pharmacy.presenter.address.AddressViewModel 
          return (T) viewModelCImpl.addressViewModel();

          case 1: // com.galtevik.pharmacy.presenter.auth.AuthViewModel 
          return (T) viewModelCImpl.authViewModel();

          case 2: // com.galtevik.pharmacy.base.BaseViewModelWithCart 
          return (T) viewModelCImpl.baseViewModelWithCart();

          case 3: // com.galtevik.pharmacy.base.BaseViewModel 
          // BaseViewModel is built with its no-argument constructor and receives no repositories.
          return (T) new BaseViewModel();

          case 4: // com.galtevik.pharmacy.presenter.brand.BrandViewModel 
          return (T) viewModelCImpl.brandViewModel();

          case 5: // com.galtevik.pharmacy.presenter.brunch.BrunchesViewModel 
          return (T) viewModelCImpl.brunchesViewModel();

          case 6: // com.galtevik.pharmacy.presenter.cart.CartViewModel 
          return (T) viewModelCImpl.cartViewModel();

          case 7: // com.galtevik.pharmacy.presenter.category.CategoryViewModel 
          return (T) viewModelCImpl.categoryViewModel();

          case 8: // com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel 
          return (T) viewModelCImpl.checkoutViewModel();

          case 9: // com.galtevik.pharmacy.presenter.delivery_area.DeliveryViewModel 
          return (T) viewModelCImpl.deliveryViewModel();

          case 10: // com.galtevik.pharmacy.presenter.insurance_card.InsuranceViewModel 
          return (T) viewModelCImpl.insuranceViewModel();

          case 11: // com.galtevik.pharmacy.presenter.home.MainViewModel 
          return (T) viewModelCImpl.mainViewModel();

          case 12: // com.galtevik.pharmacy.presenter.market_place.MarketPlaceViewModel 
          return (T) viewModelCImpl.marketPlaceViewModel();

          case 13: // com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel 
          return (T) viewModelCImpl.messengerViewModel();

          case 14: // com.galtevik.pharmacy.presenter.orders.OrderViewModel 
          return (T) viewModelCImpl.orderViewModel();

          case 15: // com.galtevik.pharmacy.presenter.page.PageViewModel 
          return (T) viewModelCImpl.pageViewModel();

          case 16: // com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel 
          // PrescriptionViewModel is also built with its no-argument constructor.
          return (T) new PrescriptionViewModel();

          case 17: // com.galtevik.pharmacy.presenter.product.ProductViewModel 
          return (T) viewModelCImpl.productViewModel();

          case 18: // com.galtevik.pharmacy.presenter.products.ProductsViewModel 
          return (T) viewModelCImpl.productsViewModel();

          case 19: // com.galtevik.pharmacy.presenter.more.ProfileViewModel 
          return (T) viewModelCImpl.profileViewModel();

          case 20: // com.galtevik.pharmacy.presenter.reward.RewardViewModel 
          return (T) viewModelCImpl.rewardViewModel();

          case 21: // com.galtevik.pharmacy.presenter.search.SearchViewModel 
          return (T) viewModelCImpl.searchViewModel();

          case 22: // com.galtevik.pharmacy.presenter.splash.SplashViewModel 
          return (T) viewModelCImpl.splashViewModel();

          case 23: // com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel 
          return (T) viewModelCImpl.surveyViewModel();

          case 24: // com.galtevik.pharmacy.presenter.ticket.TicketViewModel 
          return (T) viewModelCImpl.ticketViewModel();

          // An unknown id fails at get() with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for Hilt's activity-retained scope, which outlives activity recreation on
   * configuration changes. It owns the SocketModule and one cached lifecycle object, and it is the
   * parent of both activity and view-model components.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SocketModule socketModule;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        SocketModule socketModule) {
      this.singletonC = singletonC;
      this.socketModule = socketModule;
      initialize(socketModule);

    }

    /**
     * Socket options are rebuilt on each call from the LocalStore singleton, so they reflect the
     * store's contents at the moment the socket is requested.
     */
    private IO.Options options() {
      return SocketModule_ProvideSocketOptionsFactory.provideSocketOptions(socketModule, singletonC.providesShardProvider.get());
    }

    /**
     * Not cached. Each call builds fresh options and asks the SocketModule factory for a socket.
     * SocketModel in ViewModelCImpl is its only caller here.
     */
    private Socket socket() {
      return SocketModule_ProvideSocketInstanceFactory.provideSocketInstance(socketModule, options());
    }

    /**
     * Only the lifecycle is cached with DoubleCheck, so getActivityRetainedLifecycle returns one
     * object for the whole life of this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SocketModule socketModule) {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component, which is how view
      // models and activities across recreations see the same retained parent.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Provider for the single retained-scope binding, the lifecycle, with id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle object. The DoubleCheck wrapper in initialize ensures this runs
          // at most once per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component. The Service passed to the constructor is not stored, and only
   * MessagingService has an injector here.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        Service service) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectMessagingService(MessagingService messagingService) {
      injectMessagingService2(messagingService);
    }

    /**
     * Sets the LocalStore singleton, the same object MainActivity receives, so the messaging
     * service and the activity share one store.
     */
    private MessagingService injectMessagingService2(MessagingService instance) {
      MessagingService_MembersInjector.injectLocalStoreImpl(instance, singletonC.providesShardProvider.get());
      return instance;
    }
  }

  /**
   * Collects the four root modules. Each setter rejects null with a NullPointerException and
   * returns this for chaining.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private LocalDataSourceModule localDataSourceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder localDataSourceModule(LocalDataSourceModule localDataSourceModule) {
      this.localDataSourceModule = Preconditions.checkNotNull(localDataSourceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fills in defaults: a missing AppModule, LocalDataSourceModule or NetworkModule is created
     * with its no-argument constructor. ApplicationContextModule has no default, so build() throws
     * an IllegalStateException if applicationContextModule(...) was never called.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      if(appModule == null) {
      	this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(localDataSourceModule == null) {
      	this.localDataSourceModule = new LocalDataSourceModule();
      }
      if(networkModule == null) {
      	this.networkModule = new NetworkModule();
      }
      // The argument order follows the constructor's parameter list (app, context, local data
      // source, network), not the order of the checks above.
      return new DaggerBaseApplication_HiltComponents_SingletonC(appModule, applicationContextModule, localDataSourceModule, networkModule);
    }
  }
}
