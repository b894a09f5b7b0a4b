/*
 * Builds the navigation actions that leave the address list, one to view an address and one to
 * create one, each carrying an optional Address. The companion factories return private data
 * classes. Each data class's actionId names the navigation action, and its arguments getter packs
 * the address into a Bundle under the key "address".
 */
package com.galtevik.pharmacy.presenter.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Address
import java.io.Serializable

class AddressListFragmentDirections private constructor() {
  private data class AddressListFragmentToViewAddressFragment(
    val address: Address? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.address_list_fragment_to_view_address_fragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Picks the Bundle method from Address's type: Parcelable wins when both apply, and if
        // neither applies the Bundle stays empty. A null address is stored as a null value under
        // the key.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        return result
      }
  }

  private data class FragmentAddressListToFragmentCreateAddress(
    val address: Address? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.fragment_address_list_to_fragment_create_address

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun addressListFragmentToViewAddressFragment(address: Address? = null): NavDirections =
        AddressListFragmentToViewAddressFragment(address)

    /**
     * With no argument the address is null, so the create screen gets a null "address" entry.
     */
    public fun fragmentAddressListToFragmentCreateAddress(address: Address? = null): NavDirections
        = FragmentAddressListToFragmentCreateAddress(address)
  }
}
