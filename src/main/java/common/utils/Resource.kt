/*
 * Wraps an async result as loading, success or error, with optional data and a UiText message.
 */
package common.utils

sealed class Resource<T>(
    val data: T? = null,
    val message: UiText? = null,
) {

    class Success<T>(data: T?) : Resource<T>(data = data)

    class Error<T>(message: UiText, data: T? = null) : Resource<T>(data = data, message = message)

    class Loading<T>(data: T? = null) : Resource<T>(data = data)

}
