/*
 * Builds ProfileViewModel objects for Dagger from three providers held since construction. get
 * resolves a UserRepo, an AuthRepo and a ChatTokenUseCase, in that order, and passes them to
 * newInstance, which calls the view model constructor. Each get call asks every provider again, so
 * whether instances are shared depends on the providers' scopes.
 */
package com.galtevik.pharmacy.presenter.more;

import com.galtevik.pharmacy.domain.repo.AuthRepo;
import com.galtevik.pharmacy.domain.repo.UserRepo;
import com.galtevik.pharmacy.domain.usecase.chat.ChatTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepo> userRepoImplProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<ChatTokenUseCase> chatTokenUseCaseProvider;

  public ProfileViewModel_Factory(Provider<UserRepo> userRepoImplProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ChatTokenUseCase> chatTokenUseCaseProvider) {
    this.userRepoImplProvider = userRepoImplProvider;
    this.authRepoProvider = authRepoProvider;
    this.chatTokenUseCaseProvider = chatTokenUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match the ProfileViewModel constructor's parameter order: user repo,
    // then auth repo, then chat token use case.
    return newInstance(userRepoImplProvider.get(), authRepoProvider.get(), chatTokenUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepo> userRepoImplProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ChatTokenUseCase> chatTokenUseCaseProvider) {
    return new ProfileViewModel_Factory(userRepoImplProvider, authRepoProvider, chatTokenUseCaseProvider);
  }

  public static ProfileViewModel newInstance(UserRepo userRepoImpl, AuthRepo authRepo,
      ChatTokenUseCase chatTokenUseCase) {
    return new ProfileViewModel(userRepoImpl, authRepo, chatTokenUseCase);
  }
}
