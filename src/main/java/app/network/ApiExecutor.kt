package app.network

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** Runs one suspending Retrofit call and turns its response, or its exception, into an ApiResult. */
object ApiExecutor {

    suspend fun <T> execute(call: suspend () -> Response<T>): ApiResult<T> = try {
        val response = call()
        val body = response.body()
        when {
            !response.isSuccessful -> ApiResult.Failure(response.code(), null, response.errorBody())
            body == null -> ApiResult.ApiError()
            else -> ApiResult.ResourceSuccess(body)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Failure(message = e.message, throwable = e)
    }
}
