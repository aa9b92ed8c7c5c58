package com.obnedor.com.santabiblia_tla.Entities

/**
 * Holds a language's numeric code, image URL and name.
 */
data class Language(
    var code: Int,
    var imageUrl: String,
    var language: String
)
