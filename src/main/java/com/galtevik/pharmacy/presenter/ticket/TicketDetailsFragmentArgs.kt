/*
 * Carries the one required Ticket argument to the ticket details screen. The Ticket is written to
 * a bundle as a Parcelable under "ticket" and read back, and reading fails when it is absent.
 */
package com.galtevik.pharmacy.presenter.ticket

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.Ticket

/**
 * "ticket" is required: the details sheet is only opened from a row of the list.
 */
data class TicketDetailsFragmentArgs(
  val ticket: Ticket
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("ticket", this.ticket)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketDetailsFragmentArgs {
      // Uses this class's loader so the bundle can unparcel the app's Ticket class.
      bundle.setClassLoader(TicketDetailsFragmentArgs::class.java.classLoader)
      // A missing key or a null value throws IllegalArgumentException, and a value of another type
      // fails the cast with ClassCastException.
      val ticket = bundle.get("ticket") as Ticket?
          ?: throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
      return TicketDetailsFragmentArgs(ticket)
    }
  }
}
