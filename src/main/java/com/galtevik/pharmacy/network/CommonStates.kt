package com.galtevik.pharmacy.network

/**
 * The state of a request as views see it; CommonStatus holds the values.
 */
interface CommonStates
