/*
 * Diffs ticket lists: the same ticket when ids match, unchanged when equal.
 */
package com.galtevik.pharmacy.common.utils.diff

import com.galtevik.pharmacy.domain.model.Ticket

class TicketDiffUtil(oldList: List<Ticket>, newList: List<Ticket>) : IdDiffUtil<Ticket>(oldList, newList, { it.id })
