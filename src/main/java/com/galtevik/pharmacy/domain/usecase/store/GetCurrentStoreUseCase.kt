package com.galtevik.pharmacy.domain.usecase.store

import com.galtevik.pharmacy.data.local.LocalStore
import javax.inject.Inject

/**
 * The id of the store (branch) the customer shops from now.
 */
class GetCurrentStoreUseCase @Inject constructor(private val localStore: LocalStore) {
    operator fun invoke(): Int = localStore.selectedBrunch
}
