/*
 * Hands every view-state update for a wrapped Order straight to the fragment's orderObserver. It
 * keeps no state apart from the fragment it targets.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.network.IViewState

private class OrderObserverRef(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<IViewState<ResponseWrapper<Order>>, Unit> {
  override fun invoke(state: IViewState<ResponseWrapper<Order>>) {
    receiver.orderObserver(state)
  }
}
