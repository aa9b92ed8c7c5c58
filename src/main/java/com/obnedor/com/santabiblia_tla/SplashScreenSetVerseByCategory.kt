/*
 * Function object that writes each received list of verses by category into the shared
 * ConstantBase.verseByCategory field.
 */
package com.obnedor.com.santabiblia_tla

import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory

internal object SplashScreenSetVerseByCategory : Function1<List<VerseByCategory>, Unit> {
    override fun invoke(category: List<VerseByCategory>) {
        ConstantBase.verseByCategory = category
    }
}
