/*
 * Diffs product lists, matching rows by id and content by equality.
 */
package com.galtevik.pharmacy.common.utils.diff

import com.galtevik.pharmacy.domain.model.Product

class ProductDiffUtil(oldList: List<Product>, newList: List<Product>) : IdDiffUtil<Product>(oldList, newList, { it.id })
