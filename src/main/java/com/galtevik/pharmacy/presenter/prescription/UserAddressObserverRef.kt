/*
 * Forwards each view-state update that carries a wrapped list of Address values to the fragment's
 * userAddressObserver untouched. The fragment reference is its only state.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.network.IViewState

private class UserAddressObserverRef(
  private val receiver: CreateNewPrescriptionFragment
) : Function1<IViewState<ResponseWrapper<List<Address>>>, Unit> {
  override fun invoke(state: IViewState<ResponseWrapper<List<Address>>>) {
    receiver.userAddressObserver(state)
  }
}
