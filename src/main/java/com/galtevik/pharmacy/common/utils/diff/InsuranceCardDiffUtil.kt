/*
 * Diffs insurance card lists: the same card when ids match, unchanged when equal.
 */
package com.galtevik.pharmacy.common.utils.diff

import com.galtevik.pharmacy.domain.model.InsuranceCard

class InsuranceCardDiffUtil(oldList: List<InsuranceCard>, newList: List<InsuranceCard>) : IdDiffUtil<InsuranceCard>(oldList, newList, { it.id })
