/*
 * Passes the chosen DeliveryTimes, which may be null, to the fragment's updateSelectTimesView
 * unchanged.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.domain.model.DeliveryTimes

private class UpdateSelectTimesRef(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<DeliveryTimes?, Unit> {
  override fun invoke(times: DeliveryTimes?) {
    receiver.updateSelectTimesView(times)
  }
}
