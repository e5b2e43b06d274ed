/*
 * Result wrapper: Success carries data, while Error always carries null.
 */
package com.sollenex.recipetryout.util

sealed class Resource<T>(val data: T?) {
    class Success<T>(data: T): Resource<T>(data)
    class Error<T>: Resource<T>(null)
}
