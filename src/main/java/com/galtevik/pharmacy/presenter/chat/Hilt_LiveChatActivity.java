/*
 * Connects LiveChatActivity to its Hilt activity component. The component manager is built lazily
 * on first request and reused after that. generatedComponent asks the manager for the component,
 * and inject casts it to the LiveChatActivity entry point to fill the subclass's fields. The
 * listener registered in the constructor triggers injection, which runs at most once per instance.
 */
package com.galtevik.pharmacy.presenter.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.galtevik.pharmacy.base.BaseActivity;
import com.galtevik.pharmacy.databinding.ActivityLiveChatBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @AndroidEntryPoint annotated
 * LiveChatActivity. Members are injected when the context becomes available, inside
 * ComponentActivity.onCreate and so before the subclass's initOnCreate; view models come from
 * the Hilt factory.
 */
public abstract class Hilt_LiveChatActivity extends BaseActivity<ActivityLiveChatBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that the unlocked read in componentManager sees a fully built manager even when
   * another thread created it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flips before the injector call, so a second context callback on the same instance does not
   * inject again.
   */
  private boolean injected = false;

  Hilt_LiveChatActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer check keeps later calls cheap, and the inner check, under
    // the lock, stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LiveChatActivity_GeneratedInjector) this.generatedComponent()).injectLiveChatActivity(UnsafeCasts.<LiveChatActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound view models are created through Hilt, and any other view model falls back to the
    // activity's own default factory, passed in here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
