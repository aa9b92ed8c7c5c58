/*
 * Function object that stores each received list of books in the shared ConstantBase.bookList.
 */
package com.obnedor.com.santabiblia_tla

import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.utils.ConstantBase

internal object SplashScreenSetBookList : Function1<List<Book>, Unit> {
    override fun invoke(books: List<Book>) {
        ConstantBase.bookList = books
    }
}
