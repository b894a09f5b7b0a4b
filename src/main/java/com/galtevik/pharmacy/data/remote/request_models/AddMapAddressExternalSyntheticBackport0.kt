/*
 * Empty class with no members, constructor arguments or annotations.
 */
package com.galtevik.pharmacy.data.remote.request_models

class AddMapAddressExternalSyntheticBackport0
