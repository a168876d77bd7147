/*
 * Reports login steps to the UI: setToken and saveVersion run repository calls on the IO
 * dispatcher inside viewModelScope and post their Boolean results to tokenLiveData and
 * versionLiveData. Both calls are cancelled when the ViewModel is cleared.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class LoginViewModel(
  private val repositoryRetrofit: RepositoryRetrofit
) : ViewModel() {
  public val tokenLiveData: MutableLiveData<Boolean> = MutableLiveData()

  public val versionLiveData: MutableLiveData<Boolean> = MutableLiveData()

  public fun saveVersion(): Unit {
    viewModelScope.launch(Dispatchers.IO) {
      val response = repositoryRetrofit.saveVersionAppAfterLogin()
      versionLiveData.postValue(response)
    }
  }

  public fun setToken(token: String): Unit {
    viewModelScope.launch {
      try {
        withContext(Dispatchers.IO) {
          tokenLiveData.postValue(repositoryRetrofit.saveToken(token))
        }
      }
      catch (e: Exception) {
        ErrorLogger.log(e)
      }
    }
  }
}
