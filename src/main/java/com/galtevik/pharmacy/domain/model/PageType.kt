package com.galtevik.pharmacy.domain.model

/**
 * Travels as a navigation argument (an enum is Serializable) and by name in the page path.
 */
enum class PageType {
    ABOUT, TERMS, PRIVACY
}
