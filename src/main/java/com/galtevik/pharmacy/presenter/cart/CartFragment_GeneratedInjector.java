/*
 * Declares one method for filling a CartFragment's injected fields from a component.
 */
package com.galtevik.pharmacy.presenter.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
