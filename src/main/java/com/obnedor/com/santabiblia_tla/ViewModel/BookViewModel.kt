package com.obnedor.com.santabiblia_tla.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Repository.BookRepository

/**
 * The books of the current Bible for the book pickers, whole or split at the first New Testament
 * book number.
 */
class BookViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BookRepository(application)

    fun getAllBooks(): LiveData<List<Book>> = repository.allBooks()

    fun getAllNewTestamentBooks(firstBookNumber: Int): LiveData<List<Book>> =
        repository.AllNewTestamentBooks(firstBookNumber)

    fun getAllAncientTestamentBooks(firstBookNumber: Int): LiveData<List<Book>?> =
        repository.AllAncientTestamentBooks(firstBookNumber)
}
