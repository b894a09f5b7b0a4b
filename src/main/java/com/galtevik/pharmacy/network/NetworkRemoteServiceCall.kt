/*
 * Runs any suspend API call on the IO dispatcher and turns its outcome into a Resource. Callers
 * then receive Success or Error instead of handling exceptions themselves.
 */
package com.galtevik.pharmacy.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

interface NetworkRemoteServiceCall {

    suspend fun <T> safeApiCallGeneric(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: kotlin.Exception) {
                // NoInternetConnection is itself an IOException, so both map to the same network
                // error. An HttpException keeps its status code, so 404 gives "Server error 404".
                // Any other exception becomes an unexpected error.
                when (throwable) {
                    is ResponseInterceptor.NoInternetConnection,
                    is IOException -> {
                        Resource.Error(
                            "No Internet Connection",
                            RetrofitException.networkError(throwable as IOException)
                        )
                    }
                    is HttpException -> {
                        Resource.Error("Server error ${throwable.code()}", RetrofitException.httpError(throwable.response()))
                    }
                    else -> Resource.Error(
                        "SomeTHING Wrong try again",
                        RetrofitException.unexpectedError(throwable)
                    )
                }
            }
        }
    }
}
