package com.obnedor.com.santabiblia_tla.Entities

/**
 * One search hit. Content and direction stay null until assigned.
 */
class SearchResult {
    var verse_id: Int = 0
    var verse_content: String? = null
    var verse_direction: String? = null

}
