/*
 * Drives a step-by-step instruction screen by publishing InstructionState values through the state
 * inherited from BaseViewModel. fnsBind sends an INN to the repository and, on success, calls
 * getUser, which loads the User, stores it in profile and works out the step from
 * profile.fns.status. saveSetting either skips the request, when its three values equal the stored
 * selfEmployedData fields, or saves them; either way it then sets step to 3 and reloads the user.
 * Because step persists between calls, a reload after saveSetting starts from step 3.
 */
package lanlaria

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.profile2.InstructionState
import com.app.peshkariki.Model.User
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LanlaRiaViewModel(private val repository: RepositoryRetrofit)  : BaseViewModel<InstructionState>(InstructionState.Idle){

    /**
     * Current instruction step. getUser recomputes it from the status only when it is not 3, so
     * the 3 set by saveSetting carries into the next load.
     */
    private var step = 0
    /**
     * Set only by a successful getUser, and read by saveSetting, so a load must have succeeded
     * before saveSetting is called.
     */
    private lateinit var profile: User


    fun fnsBind(inn:String){
        // Set synchronously before the coroutine starts; results produced inside the coroutine use
        // postValue.
        state.value = InstructionState.DownloadProgress
        viewModelScope.launch {
            try {
                val result = repository.fnsBind(inn)
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Reloads the user so the step reflects the new binding status.
                        getUser()
                    }
                    ResultStatus.ERROR -> {
                        // A null message falls back to a default text so an Error state is always
                        // posted.
                        state.postValue(InstructionState.Error(result.message ?: "Ошибка"))
                    }
                    ResultStatus.FATAL_ERROR ->{
                        state.postValue(InstructionState.FatalError)
                    }
                    ResultStatus.NO_CONNECTING ->{
                        state.postValue(InstructionState.NoConnection)
                    }
                }
            } catch (exception: Exception) {
                // Exceptions are only logged, so the state stays at DownloadProgress.
                ErrorLogger.logException(exception)
            }
        }
    }




    fun getUser(){
        state.value = InstructionState.Idle

        viewModelScope.launch {

            // Returns early without touching state if the scope was cancelled before the body ran.
            if (!isActive) {
                ErrorLogger.log("launch stoped")
                return@launch
            }

            try {
                val result = repository.getUser()
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // The user is expected under the "user" key; a different type throws a
                        // ClassCastException, which the catch below logs.
                        val data = result.data as HashMap<Any, Any>
                        profile = data["user"] as User

                        // Self-employed users with status 2 go straight to step 4, skipping the
                        // mapping below.
                        if (profile.selfEmployedData!=null && profile.selfEmployedData!!.isSelfEmployed) {
                            if (profile.fns.status == 2) {
                                step = 4
                                state.postValue(InstructionState.Instruction2(profile, step, profile.fns.fnsMessage))
                                return@launch
                            }
                        }

                        // Pick the instruction step from the FNS binding status
                        if (step!=3) {
                            // Worked mapping: status 1 gives 2, status 3 or 0 gives 1, and
                            // anything else gives 2.
                            step = when (profile.fns.status) {
                                1 ->  2
                                3 ->  1
                                0->1
                                else -> {
                                    2
                                }
                            }
                        }


                        // When step is still 3 from saveSetting, status 3 or 0 drops it to 1; any
                        // other status keeps 3.
                        if (step == 3 && profile.fns.status == 3)  step = 1
                        else if (profile.fns.status==0)  step=1

                        state.postValue(InstructionState.Instruction2(profile, step,profile.fns.fnsMessage))
                    }
                    ResultStatus.ERROR -> {
                        state.postValue(InstructionState.Error(result.message ?: "Ошибка"))
                    }
                    ResultStatus.FATAL_ERROR ->{
                        state.postValue(InstructionState.FatalError)
                    }
                    ResultStatus.NO_CONNECTING ->{
                        state.postValue(InstructionState.NoConnection)
                    }
                }
            } catch (exception: Exception) {
                ErrorLogger.logException(exception)
            }
        }
    }



    fun saveSetting(selfie: String?, paySchedule: String?, contract: String?){
        state.value = InstructionState.DownloadProgress
        // When all three arguments match the stored fields, no save request is sent.
        if (profile.selfEmployedData?.checkingAcc == contract &&
            profile.selfEmployedData?.bik == paySchedule &&
                profile.selfEmployedData?.inn == selfie)
        {
            step = 3
            getUser()
            // getUser runs in its own coroutine, so this Refresh carries the profile as it was
            // before the reload.
            state.value = InstructionState.Refresh(step, profile)
        }else
        {
            viewModelScope.launch {
                try {
                    // The !! operators throw on a null argument; the exception is caught below,
                    // logged and reported as a fatal error state.
                    val result = repository.saveTalbeNex(selfie!!,paySchedule!!,contract!!)
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            step = 3
                            getUser()
                            state.postValue(InstructionState.Refresh(step, profile))
                        }
                        ResultStatus.ERROR -> {
                            // A null message becomes empty text here, not the default used
                            // elsewhere.
                            state.postValue(InstructionState.Error(result.message ?: ""))
                        }
                        ResultStatus.FATAL_ERROR ->{
                            state.postValue(InstructionState.FatalError)
                        }
                        ResultStatus.NO_CONNECTING ->{
                            state.postValue(InstructionState.NoConnection)
                        }
                    }
                }catch (exception: Exception) {
                    ErrorLogger.logException(exception)
                    state.postValue(InstructionState.FatalError)
                }
            }
        }
    }


    fun reset() {
        state.value = InstructionState.Idle
    }
}
