/*
 * Does the same forwarding as AddressOrBrunchObserverRef, handing any value straight to
 * addressOrBrunchObserver.
 */
package com.galtevik.pharmacy.presenter.prescription

private class AddressOrBrunchObserverRef2(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    receiver.addressOrBrunchObserver(value)
  }
}
