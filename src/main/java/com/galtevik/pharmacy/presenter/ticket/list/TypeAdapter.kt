package com.galtevik.pharmacy.presenter.ticket.list

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.galtevik.pharmacy.domain.model.TicketType

/**
 * The ticket-type spinner; layout's root is the TextView that shows a type's name.
 */
class TypeAdapter(context: Context, @LayoutRes layout: Int) : ArrayAdapter<TicketType>(context, layout)
