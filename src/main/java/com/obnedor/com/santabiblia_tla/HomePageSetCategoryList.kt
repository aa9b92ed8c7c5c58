/*
 * Function object that replaces the shared ConstantBase.categoryList with whatever category list
 * it is called with.
 */
package com.obnedor.com.santabiblia_tla

import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category

internal object HomePageSetCategoryList : Function1<List<Category>, Unit> {
    override fun invoke(category: List<Category>) {
        ConstantBase.categoryList = category
    }
}
