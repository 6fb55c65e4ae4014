package app.network

import logging.AppLog
import okhttp3.ResponseBody

/**
 * The outcome of one backend call. ResourceSuccess carries the body of a 2xx response; Failure
 * carries what the server or the connection gave back instead; ApiError carries only a string
 * resource id to show.
 */
sealed class ApiResult<out T> {

    data class ResourceSuccess<out T>(val data: T) : ApiResult<T>()

    class Failure(
        val code: Int? = null,
        val message: String? = null,
        val body: ResponseBody? = null,
        val throwable: Throwable? = null,
    ) : ApiResult<Nothing>() {
        constructor(message: String?) : this(null, message)
        constructor(body: ResponseBody?) : this(null, null, body)

        val errorMessage: String? get() = message
        val defaultMessage: String? get() = message
        val errorBody: ResponseBody? get() = body
        val exception: ResponseBody? get() = body
        val error: ResponseBody? get() = body

        fun report() {
            AppLog.error("request failed: code %s, %s", code, message ?: throwable?.message)
        }

        /** Ends a failed call: it is reported (same as report). */
        fun finish() = report()
    }

    class ApiError(val resId: Int? = null) : ApiResult<Nothing>() {
        val messageRes: Int? get() = resId
        val messageResId: Int? get() = resId
        val code: Int? = resId
        val errorCode: Int? get() = resId
        val message: Int? get() = resId
        val error: Int? get() = resId
    }
}
