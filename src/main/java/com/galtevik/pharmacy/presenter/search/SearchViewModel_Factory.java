/*
 * Creates SearchViewModel instances from a ProductRepoImpl, a SearchUseCase and a CartRepoImpl.
 * create and the constructor only store the providers. get reads each provider once per call, in
 * that order, and passes the results to newInstance, which calls the view model's constructor.
 */
package com.galtevik.pharmacy.presenter.search;

import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.ProductRepoImpl;
import com.galtevik.pharmacy.domain.usecase.search.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ProductRepoImpl> productRepoImplProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<CartRepoImpl> cartRepoProvider;

  public SearchViewModel_Factory(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<CartRepoImpl> cartRepoProvider) {
    this.productRepoImplProvider = productRepoImplProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.cartRepoProvider = cartRepoProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are queried left to right, so a provider that throws stops the build before
    // the later ones are reached.
    return newInstance(productRepoImplProvider.get(), searchUseCaseProvider.get(), cartRepoProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<CartRepoImpl> cartRepoProvider) {
    return new SearchViewModel_Factory(productRepoImplProvider, searchUseCaseProvider, cartRepoProvider);
  }

  /**
   * Because this is static, a caller that already holds the three objects can build a view model
   * without any providers.
   */
  public static SearchViewModel newInstance(ProductRepoImpl productRepoImpl,
      SearchUseCase searchUseCase, CartRepoImpl cartRepo) {
    return new SearchViewModel(productRepoImpl, searchUseCase, cartRepo);
  }
}
