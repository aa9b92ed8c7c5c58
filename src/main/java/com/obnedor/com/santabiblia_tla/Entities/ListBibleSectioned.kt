package com.obnedor.com.santabiblia_tla.Entities

/**
 * Groups Bible entries under one language name.
 */
class ListBibleSectioned(
    var language: String,
    var bibleList: List<ListaBiblias>
)
