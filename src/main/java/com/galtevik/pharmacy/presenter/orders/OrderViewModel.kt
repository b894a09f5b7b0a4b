/*
 * Exposes order data to screens: each public request method hands a repository call and a target
 * live event to the inherited execute, and observers obtained from the getter methods receive the
 * resulting view states. The order list, order details, cancellation and survey each have their
 * own event, created lazily on first access. getOrderPageRequest fetches statuses before the order
 * list and caches them in orderStatuses, which getOrderStatues returns. That getter therefore
 * stays empty until a status call in that request has succeeded with data.
 */
package com.galtevik.pharmacy.presenter.orders

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.OrderRepoImpl
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class OrderViewModel @Inject constructor(private val orderRepoImpl: OrderRepoImpl) : BaseViewModel() {

    /**
     * get order list observable
     */
    private val orderListLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Order>>>>() }
    fun getOrderListObserver(): SingleLiveEvent<IViewState<ResponseWrapper<List<Order>>>> {
        return orderListLiveData
    }

    /**
     * order status list observable
     */
    private val orderStatusListLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<OrderStatus>>>>() }

    /**
     * keep order statuses list response
     */
    private val orderStatuses: ArrayList<OrderStatus> by lazy { ArrayList<OrderStatus>() }

    /**
     * get order details observable
     */
    private val orderLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Order>>>() }
    fun getOrderObserver(): SingleLiveEvent<IViewState<ResponseWrapper<Order>>> {
        return orderLiveData
    }

    /**
     * cancel order observable
     */
    private val cancelOrderLiveDataDelegation = lazy { SingleLiveEvent<IViewState<ResponseWrapper<Order>>>() }
    private val cancelOrderLiveData by cancelOrderLiveDataDelegation
    fun getCancelOrderObserver(): SingleLiveEvent<IViewState<ResponseWrapper<Order>>> {
        return cancelOrderLiveData
    }

    /**
     * Calling getCancelOrderObserver would itself create the event, so a caller that only wants to
     * know whether the cancel event was ever requested must use this check instead.
     */
    fun isInitCancelOrderObserver(): Boolean {
        return cancelOrderLiveDataDelegation.isInitialized()
    }

    /**
     * submit survey observable
     */
    val surveyLiveDataDelegation: Lazy<SingleLiveEvent<IViewState<Any>>> = lazy { SingleLiveEvent<IViewState<Any>>() }
    val surveyLiveData by surveyLiveDataDelegation

    /**
     * submit rate observable
     */
    val rateLiveDataDelegation: Lazy<SingleLiveEvent<IViewState<Any>>> = lazy { SingleLiveEvent<IViewState<Any>>() }
    val rateLiveData by rateLiveDataDelegation

    fun getOrderList() {
        execute(orderRepoImpl.getOrderList(), orderListLiveData)
    }

    fun getOrderStatusList() {
        execute(orderRepoImpl.getOrderStatuses(), orderStatusListLiveData)
    }

    fun getOrderDetails(id: Int) {
        execute(orderRepoImpl.getOrderDetails(id), orderLiveData)
    }

    fun cancelOrder(id: Int) {
        execute(orderRepoImpl.cancelOrder(id), cancelOrderLiveData)
    }

    /**
     * Returns the same list instance that getOrderPageRequest refills, so a caller holding it sees
     * later refreshes.
     */
    fun getOrderStatues(): ArrayList<OrderStatus> {
        return orderStatuses
    }

    /**
     * The status call runs first; a non-empty result replaces the cache, while a null or empty
     * list leaves the previous cache intact. flatMap then starts the order list request, and only
     * its result reaches orderListLiveData; if the status call fails, the list request is never
     * made.
     */
    fun getOrderPageRequest() {
        execute(
            orderRepoImpl.getOrderStatuses().doOnSuccess {
                if (!it.data.isNullOrEmpty()) {
                    orderStatuses.clear()
                    orderStatuses.addAll(it.data!!)
                }
            }
                .flatMap { orderRepoImpl.getOrderList() },
            orderListLiveData
        )
    }

    /**
     * submit survey
     */
    fun submitSurvey(
        orderId: Int,
        comment: String,
        rate1: Float? = null,
        rate2: Float? = null,
        rate3: Float? = null,
        rate4: Float? = null,
        rate5: Float? = null
    ) {
        execute(
            orderRepoImpl.submitSurvey(
                orderId,
                comment,
                rate1,
                rate2,
                rate3,
                rate4,
                rate5
            ), surveyLiveData
        )
    }

}
