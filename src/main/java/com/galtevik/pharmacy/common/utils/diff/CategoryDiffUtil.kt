/*
 * Diffs category lists, matching rows by id and content by equality.
 */
package com.galtevik.pharmacy.common.utils.diff

import com.galtevik.pharmacy.domain.model.Category

class CategoryDiffUtil(oldList: List<Category>, newList: List<Category>) : IdDiffUtil<Category>(oldList, newList, { it.id })
