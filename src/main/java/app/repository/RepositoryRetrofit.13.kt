package app.repository

import app.logging.ErrorLogger
import com.app.peshkariki.Model.Shop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This excerpt of RepositoryRetrofit holds suspend calls to the remote API. Each runs on the IO
// dispatcher, checks the connection where needed, and wraps the response in an ApiResult.
// Members used here, declared in other parts:
//   val apiService: ApiService
//   val connectionChecker: ConnectivityChecker
//   val settings: ApiConfig
internal class RepositoryRetrofit {

    suspend fun isAuthorized() = withContext(Dispatchers.IO) {
        val apiConfig = settings.current()
        when {
            // Both the token and the id must be non-empty. If either is blank, the result is an
            // error with an empty message and code 0. A success carries no data, only the outcome.
            apiConfig.token != "" && apiConfig.id != "" -> ApiResult.success(null)
            else -> ApiResult.error("", 0)
        }
    }

    suspend fun shopCancelOrder(id: String, message: String) = run {
        withContext(Dispatchers.IO) {

            // Checking the connection first skips the request entirely and returns noConnection,
            // so nothing is sent while offline.
            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.shopCancelOrder(id, message)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    // If code() is null, 0 is used, so callers always receive an Int code with the
                    // error.
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                // Any exception, including one thrown while reading the response, is logged and
                // turned into unknownError, so callers never see it thrown.
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun shopCancelOrderWithCourierFine(id: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.shopCancelOrderWithCourierFine(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun shopFinishOrder(id: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.shopFinishOrder(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun editEmailProfile(email: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.editEmailProfile(email)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun getUserStatistics() = run {
        withContext(Dispatchers.IO) {

            return@withContext try {
                val response = apiService.getUserStatistics()
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }.also {
                if (!connectionChecker.isConnected) {
                    return@withContext ApiResult.noConnection()
                }
            }
        }
    }

    suspend fun getUserRatingList() = run {
        withContext(Dispatchers.IO) {

            return@withContext try {
                val response = apiService.getUserRatingList()
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), (response.code() ?: 0))
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }.also {
                if (!connectionChecker.isConnected) {
                    return@withContext ApiResult.noConnection()
                }
            }
        }
    }


    suspend fun deleteShop(shopDelete: Shop) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.deleteShop(shopDelete)
                // This response is read through its own status, data, actionMessage and code
                // fields rather than isSuccessful, so a failure reported in the body maps to an
                // error with the server's message and code.
                if (response.status) {
                    ApiResult.success(response.data)
                } else {
                    ApiResult.error(response.actionMessage, response.code)
                }
            } catch (e: Exception) {
                // Unlike the other calls, this one logs the exception without printing the stack
                // trace, but it still returns unknownError.
                ErrorLogger.log(e)
                ApiResult.unknownError()
            }
        }
    }

    /**
     * The explicit ApiResult<Any?> return type fixes the result type for callers, whatever type
     * response.data() has.
     */
    suspend fun deletePhoto(id: String): ApiResult<Any?> {
        return withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.deletePhoto(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), (response.code() ?: 0))
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }
}
