package app.rendavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ApiResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.MyDuty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.logging.ErrorLogger
import app.duty.route.RendaVanState
import app.duty.route.RendaVanStatus
import app.duty.repository.DutyRepository

class RendaVanViewModel(
		private val repositoryRetrofit: RepositoryRetrofit,
		private val dutyRepository: DutyRepository
): ViewModel() {

	//Страница дежурок расчитана на одну дежурку
	val state = MutableStateFlow(RendaVanState())
	/**
	 * The buffered channel lets sendEvent go on without waiting for a collector until the buffer
	 * is full. Through receiveAsFlow, each event reaches only one collector.
	 */
	private val events = Channel<RendaVanStatus>(Channel.BUFFERED)
	val eventFlow = events.receiveAsFlow()

	/**
	 * The duty status subscription starts before the first load.
	 */
	init {
        subscribeToDuty()
		refresh()
	}

	//Отправка событий об ошибках в зависимости от статуса результата
	private fun handleFailure(result: ApiResult<*>) {
		when (result.status) {
			ResultStatus.ERROR -> sendEvent(
                RendaVanStatus.RendaVanFailure(
                    result.message ?: "Ошибка"
                )
            )
			ResultStatus.FATAL_ERROR -> sendEvent(
                RendaVanStatus.RendaVanFailure(
                    result.message ?: "Ошибка загрузки"
                )
            )
			ResultStatus.NO_CONNECTING -> sendEvent(
                RendaVanStatus.RendaVanFailure(
                    result.message ?: "Отсутствует интернет"
                )
            )
			else -> Unit
		}
	}

	//Перезагрузка данных
	fun refresh() {
		// The flag is set once, but each of the two loads sends false when it finishes. The flag
		// therefore clears as soon as the faster load is done.
		sendEvent(RendaVanStatus.RendaVanFlag(true))
		loadRouteList()
		loadMyDuties()
	}

	//Закрываем репозиторий дежурства, ошибки логируем
	fun release() {
		// Any Throwable from close is logged and never propagated.
		try {
			dutyRepository.update()
		}catch (e: Throwable){
			ErrorLogger.logError(e)
		}
	}

	//Загрузка информации о текущей дежурке
	private fun loadMyDuties(){
		// Runs on IO, while loadRouteList runs on the default dispatcher of viewModelScope.
		viewModelScope.launch(Dispatchers.IO) {
			//если корутина не активна
			if(!isActive){
				ErrorLogger.log("launch stoped")
				return@launch
			}
			try {
				val result = repositoryRetrofit.getMyDuties()
				when(result.status){
					//Если сервер вернул успех
					ResultStatus.SUCCESS -> {
						//Данные приходят как Any?, поэтому приводим их к HashMap
						@Suppress("UNCHECKED_CAST")
						val data = result.data as HashMap<Any, Any>
						//Берём первый элемент
						@Suppress("UNCHECKED_CAST")
						(data["duties"] as List<MyDuty>).first().let {
							// Only the first duty is used.
							state.update { s -> s.copy(
								dutyId = it.id,
								dutyTimePeriod = formatWorkTime(it.startTime, it.endTime),
								courierPayMinimumSum = it.tariff.courierPay.toString(),
								cancelDialogTitle = it.cancelModal.title,
								cancelDialogBody = it.cancelModal.body
							) }
						}
					}
					// In this load, ERROR becomes RendaVanError rather than the RendaVanFailure
					// that handleFailure sends. All other non-success statuses go to
					// handleFailure.
					ResultStatus.ERROR -> sendEvent(
						RendaVanStatus.RendaVanError(
							result.message ?: "Ошибка"
						)
					)
					else -> handleFailure(result)
				}
			} catch (e: Exception) {
				ErrorLogger.logError(e)
			}
			// Reached after success, an error status or a caught exception, so loading always
			// ends.
			sendEvent(
                RendaVanStatus.RendaVanFlag(
                    false
                )
            )
		}
	}

	//Получение информации из сервера
	private fun loadRouteList() {
		viewModelScope.launch {
			if(!isActive){
				ErrorLogger.log("launch stoped")
				return@launch
			}
			try {
				// Here status is a Boolean, unlike the ResultStatus returned by the other calls.
				val result = repositoryRetrofit.getRouteList()
				//Если сервер вернул успех
				if(result.status){
					//Преобразование точек
					val resultItems = buildAllRouteItems(
						routes = result.route
					)
					//возвращаем их в стейт
					state.update { it.copy(dutyRoutes = resultItems) }
				}else{
					sendEvent(
						RendaVanStatus.RendaVanError(
							error = result.message ?: "Ошибка"
						)
					)
				}
			}catch (e: Exception){
				ErrorLogger.logError(e)
			}
			sendEvent(RendaVanStatus.RendaVanFlag(false))
		}
	}

	//Тут посылаем наш эвент
	private fun sendEvent(event: RendaVanStatus) {
		// Every event is sent from its own coroutine, so events from separate calls are not
		// guaranteed to arrive in call order.
		viewModelScope.launch { events.send(event) }
	}

	//Следим за статусом дежурства и обновляем его в стейте
	private fun subscribeToDuty(){
        viewModelScope.launch {
           dutyRepository.observeTariff().collect {
               // State is copied only when the duty flag actually changes.
               if (state.value.isOnDuty != it.isDuty)
                   state.update { s -> s.copy(isOnDuty = it.isDuty) }
            }
        }
    }

	//В этом методе отправляем запрос на снятие с дежурства
	fun cancelDuty(){
		viewModelScope.launch(Dispatchers.IO) {
			if(!isActive){
				ErrorLogger.log("launch stoped")
				return@launch
			}
			try{
				// dutyId comes from the state, which loadMyDuties fills in.
				val result = repositoryRetrofit.cancelDuty(state.value.dutyId)
				//при успехе получаем сообщение
				when(result.status){
					ResultStatus.SUCCESS -> {
						// The success message is sent before the response fields are read, so it
						// goes out even if a later cast throws.
						sendEvent(RendaVanStatus.RendaVanMessage("Вы сняты с дежурства"))
						@Suppress("UNCHECKED_CAST")
						val data = result.data as HashMap<Any, Any>
						val dutySoon = data["dutySoon"] as Int
						val isOnDuty = data["isOnDuty"] as Int
						sendEvent(RendaVanStatus.RendaVanProgress(dutySoon, isOnDuty))
					}
					else -> {
						handleFailure(result)
					}
				}
			}catch (e: Exception){
				ErrorLogger.logError(e)
			}
		}
	}
}
