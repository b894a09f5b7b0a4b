/*
 * Passes each observed value, of any type, unchanged to the fragment's addressOrBrunchObserver.
 */
package com.galtevik.pharmacy.presenter.prescription

private class AddressOrBrunchObserverRef(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    receiver.addressOrBrunchObserver(value)
  }
}
