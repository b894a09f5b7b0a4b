/*
 * Forwards each view-state update that carries a wrapped DeliveryTimes list to the fragment's
 * deliveryTimesObserver unchanged. It holds no state except the fragment reference.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.network.IViewState

private class DeliveryTimesObserverRef(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<IViewState<ResponseWrapper<List<DeliveryTimes>>>, Unit> {
  override fun invoke(state: IViewState<ResponseWrapper<List<DeliveryTimes>>>) {
    receiver.deliveryTimesObserver(state)
  }
}
