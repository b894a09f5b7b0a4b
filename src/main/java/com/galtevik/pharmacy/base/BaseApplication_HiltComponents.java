/*
 * Declares the Dagger component tree behind the application's Hilt injection. SingletonC is the
 * root, and each nested builder module makes a component a child of whichever component installs
 * it. ActivityRetainedC and ServiceC sit under SingletonC, ActivityC and ViewModelC under
 * ActivityRetainedC, ViewC and FragmentC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * child sees every binding of its ancestors but none of its siblings. Each component lists the
 * injector interfaces of the Android classes it serves, so a class can only be injected from the
 * component that lists it.
 */
package com.galtevik.pharmacy.base;

import com.galtevik.pharmacy.di.ActivityModule;
import com.galtevik.pharmacy.di.AdapterModule;
import com.galtevik.pharmacy.di.ApisModule;
import com.galtevik.pharmacy.di.AppModule;
import com.galtevik.pharmacy.di.AuthModule;
import com.galtevik.pharmacy.di.LocalDataSourceModule;
import com.galtevik.pharmacy.di.NetworkModule;
import com.galtevik.pharmacy.di.RepoModules;
import com.galtevik.pharmacy.di.SocketModule;
import com.galtevik.pharmacy.fcm.MessagingService_GeneratedInjector;
import com.galtevik.pharmacy.presenter.ImageZoomActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.MainActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.AddressActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.AddressListFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.AddressViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.address.CreateAddressActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.CreateAddressFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.MapViewFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.RegionSelectionFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.address.ViewAddressFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.AuthActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.AuthViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.auth.ChangePasswordFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.ContinueSignupFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.ForgetPasswordFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.SignInFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.SignupFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.VerificationActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.auth.VerifySignupFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.brand.BrandFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.brand.BrandViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.brunch.AllBrunchesActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.brunch.BrunchesViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.cart.CartFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.cart.CartViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.category.CategoryViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.category.MainCategoriesFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.category.SubCategoryFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.chat.LiveChatActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.chat.survey.SurveyFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.checkout.CheckoutActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.checkout.CheckoutFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.checkout.PaymentFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectAddressFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectBrunchesFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectTimesFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.delivery_area.DeliveryAreaActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.delivery_area.DeliveryViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.delivery_area.MapSelectDeliveryAreaFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.favourite.FavouriteFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.home.MainFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.home.MainViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceCardActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.insurance_card.InsuranceViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.more.MoreFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.more.ProfileViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.orders.MyOrdersFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.orders.OrderDetailsFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.orders.OrderViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.page.PageFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.page.PageViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.prescription.CreateNewPrescriptionFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.product.ProductActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.product.ProductViewFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.product.ProductViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.product.product_related_offer.ProductRelatedOfferFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.product.product_with_options.ProductWithOptionViewFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.products.ProductsFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.products.ProductsViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.products.filter.FilterProductsDialogFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.profile.ProfileActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.reward.RewardActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.reward.RewardViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.scan.ScanBarCodeActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.search.SearchActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.search.SearchFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.search.SearchViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.search.autocomplete.AutoCompleteSearchFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.splash.SplashActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.splash.SplashFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.splash.SplashViewModel_HiltModules;
import com.galtevik.pharmacy.presenter.ticket.CreateTicketFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.ticket.TicketActivity_GeneratedInjector;
import com.galtevik.pharmacy.presenter.ticket.TicketListFragment_GeneratedInjector;
import com.galtevik.pharmacy.presenter.ticket.TicketViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder that groups the nested component and module types; it has no state or behaviour of its
 * own.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Fragment-level component and a child of ActivityC, since ActivityC installs
   * FragmentCBuilderModule. Fragments listed here get AdapterModule's bindings plus everything
   * from ActivityC, ActivityRetainedC and SingletonC, but nothing from ViewModelC. Any
   * AdapterModule binding scoped to this component lives only as long as one fragment's component.
   * A newly injected fragment needs its _GeneratedInjector added to this list. Through the
   * view-with-fragment builder entry point, Hilt's view manager creates a ViewWithFragmentC from a
   * fragment's component.
   */
  @Subcomponent(
      modules = {
          AdapterModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddressListFragment_GeneratedInjector,
      CreateAddressFragment_GeneratedInjector,
      MapViewFragment_GeneratedInjector,
      RegionSelectionFragment_GeneratedInjector,
      ViewAddressFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ContinueSignupFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      VerifySignupFragment_GeneratedInjector,
      BrandFragment_GeneratedInjector,
      CartFragment_GeneratedInjector,
      MainCategoriesFragment_GeneratedInjector,
      SubCategoryFragment_GeneratedInjector,
      MessengerFragment_GeneratedInjector,
      SurveyFragment_GeneratedInjector,
      CheckoutFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      SelectAddressFragment_GeneratedInjector,
      SelectBrunchesFragment_GeneratedInjector,
      SelectTimesFragment_GeneratedInjector,
      MapSelectDeliveryAreaFragment_GeneratedInjector,
      FavouriteFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      MyOrdersFragment_GeneratedInjector,
      OrderDetailsFragment_GeneratedInjector,
      PageFragment_GeneratedInjector,
      CreateNewPrescriptionFragment_GeneratedInjector,
      PrescriptionFragment_GeneratedInjector,
      ProductViewFragment_GeneratedInjector,
      ProductRelatedOfferFragment_GeneratedInjector,
      ProductWithOptionViewFragment_GeneratedInjector,
      ProductsFragment_GeneratedInjector,
      FilterProductsDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      AutoCompleteSearchFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      CreateTicketFragment_GeneratedInjector,
      TicketListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. Its methods come from FragmentComponentBuilder, which takes
    // the fragment the component is built for, and FragmentCBuilderModule exposes it under that
    // Hilt type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC through ActivityCBuilderModule.
   * ActivityModule and AuthModule are installed here, so their bindings reach activities and,
   * through FragmentC, every fragment. View models cannot see them, because ViewModelC is a
   * sibling rather than a descendant. Installing the FragmentC and ViewC builder modules is what
   * makes those two its children. Its entry points let Hilt's runtime reach those builders and the
   * default view model factories from an activity's component.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          AuthModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ImageZoomActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      AddressActivity_GeneratedInjector,
      CreateAddressActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      VerificationActivity_GeneratedInjector,
      AllBrunchesActivity_GeneratedInjector,
      LiveChatActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      DeliveryAreaActivity_GeneratedInjector,
      InsuranceCardActivity_GeneratedInjector,
      MarketPlaceActivity_GeneratedInjector,
      PrescriptionActivity_GeneratedInjector,
      ProductActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      RewardActivity_GeneratedInjector,
      ScanBarCodeActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TicketActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder with the methods of ActivityComponentBuilder, which takes the activity instance;
    // ActivityCBuilderModule binds it to that Hilt type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service-level component, a child of SingletonC through ServiceCBuilderModule. It installs no
   * modules of its own, so MessagingService can receive only bindings from SingletonC's modules.
   * Bindings from the activity, fragment and view model modules are out of its reach.
   */
  @Subcomponent
  public abstract static class ServiceC implements MessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder with the methods of ServiceComponentBuilder, which takes the service instance;
     * Hilt's service component manager reaches it through SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View model component, a child of ActivityRetainedC through ViewModelCBuilderModule. Hilt's
   * view model factory builds a new one for each view model it creates. ApisModule and RepoModules
   * live here, so their bindings reach view models but not activities or fragments. A binding
   * scoped to this component is not shared between two view models. Each view model's BindsModule
   * here pairs with its KeyModule in ActivityRetainedC, so keep both lists in step when adding or
   * removing a view model.
   */
  @Subcomponent(
      modules = {
          AddressViewModel_HiltModules.BindsModule.class,
          ApisModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BaseViewModelWithCart_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BrandViewModel_HiltModules.BindsModule.class,
          BrunchesViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          DeliveryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InsuranceViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MarketPlaceViewModel_HiltModules.BindsModule.class,
          MessengerViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          PrescriptionViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RepoModules.class,
          RewardViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TicketViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder with the methods of ViewModelComponentBuilder, which supplies the view model's saved
    // state before building.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity and a child of ActivityC through
   * ViewCBuilderModule. It has no modules and no injector interfaces, so it only passes on its
   * ancestors' bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder with the methods of ViewComponentBuilder, which takes the view instance.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that Hilt keeps for one activity across configuration changes; it is a child of
   * SingletonC through ActivityRetainedCBuilderModule. It is the parent of both ActivityC and
   * ViewModelC, so its bindings, notably SocketModule's, are shared by an activity's screens and
   * its view models and outlive rotation. Each view model's KeyModule is installed here and needs
   * its matching BindsModule in ViewModelC. The lifecycle module and entry point expose the
   * retained lifecycle, which ends when the activity finishes for good.
   */
  @Subcomponent(
      modules = {
          AddressViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BaseViewModelWithCart_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BrandViewModel_HiltModules.KeyModule.class,
          BrunchesViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          DeliveryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InsuranceViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MarketPlaceViewModel_HiltModules.KeyModule.class,
          MessengerViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          PrescriptionViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RewardViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SocketModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          TicketViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder with the methods of ActivityRetainedComponentBuilder; SingletonC's entry point hands
    // it to the retained component manager, which builds one instance per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Root component, one per application, holding the bindings of AppModule, LocalDataSourceModule,
   * NetworkModule and the application context; every other component can see them. Because of the
   * Singleton annotation, each singleton-scoped binding in these modules yields one instance per
   * SingletonC. It declares no nested Builder, so Dagger's default builder is used, and
   * ApplicationContextModule must be passed to it because that module is built with a context. Its
   * two entry points expose the ActivityRetainedC and ServiceC builders.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          LocalDataSourceModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component for views inside a fragment and a child of FragmentC through
   * ViewWithFragmentCBuilderModule. Like ViewC, it has no modules or injectors, so it only passes
   * on its ancestors' bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder with the methods of ViewWithFragmentComponentBuilder, which takes the view instance.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a child of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete builder to Hilt's generic builder type, so the fragment's entry point can
     * hand it out without naming ViewWithFragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder for ActivityC's entry point and Hilt's
     * fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the Hilt builder type that ActivityC's view builder entry point
     * returns.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, which Hilt's view model factory
     * uses to build a fresh component for each view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, which ActivityRetainedC's entry point
     * returns to the activity component manager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder under the generic type that SingletonC's entry point
     * returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder for the service component manager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
