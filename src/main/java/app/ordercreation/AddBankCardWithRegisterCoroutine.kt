/*
 * Hands back the repository's register-payment result unchanged, leaving all handling to the
 * caller.
 */
package app.ordercreation

import app.repository.ApiResult

internal suspend fun OrderCreationViewModel.addBankCardWithRegisterCoroutine(): ApiResult<*> {
    return repositoryRetrofit.sendPaymentWithRegister()
}
