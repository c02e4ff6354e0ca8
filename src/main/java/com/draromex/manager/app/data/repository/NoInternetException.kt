package com.draromex.manager.app.data.repository

/**
 *  Специальное исключение для случаев, когда нет интернета.
 */
class NoInternetException(message: String) : Exception(message)
