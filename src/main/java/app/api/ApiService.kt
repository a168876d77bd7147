/*
 * Turns each backend call into the reply shape its caller reads. Calls go through the Retrofit
 * interface built lazily on first use and then, in most cases, through one of a few converters.
 * envelope keeps the server's own envelope and copies a payload map into a HashMap, result packs
 * chosen fields of a typed reply under string keys, model rebuilds those as the Response model,
 * and the JSONObject helpers read bodies handed over as raw text. Where a call gets a retrofit
 * Response, a missing body becomes a failed envelope with the HTTP status; calls that get the
 * reply model directly leave Retrofit's exceptions to the caller.
 */
package app.api

import androidx.preference.PreferenceManager
import app.dao.SettingsDao
import app.di2.NetworkModule
import app.network.interceptor.TokenErrorInterceptor
import app.repository.ApiResponse
import app.util.OrderRequestBuilder.buildOrderParams
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.MyTicketItems2
import com.app.peshkariki.Model.NotificationSettingItem
import com.app.peshkariki.Model.PriceSearch
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.ResponseCities
import com.app.peshkariki.Model.ResponseListOrders
import com.app.peshkariki.Model.ResponseNotification
import com.app.peshkariki.Model.Shop
import com.app.peshkariki.Model.TakeOrderResponse
import com.app.peshkariki.Model.Ticket.Ticket2
import com.app.peshkariki.Model.User
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsResponse
import com.app.peshkariki.Model.responseRetrofit.ResponseArchiveDuties
import com.app.peshkariki.Model.responseRetrofit.ResponseCheckOnline
import com.app.peshkariki.Model.responseRetrofit.ResponseNotifications
import com.app.peshkariki.Model.responseRetrofit.ResponseDutyTariffInHour
import com.app.peshkariki.Model.responseRetrofit.ResponsePayBuQr
import com.app.peshkariki.Model.responseRetrofit.ResponsePayQrStatus
import com.app.peshkariki.Model.responseRetrofit.ResponseRendaVanList
import com.app.peshkariki.Model.responseRetrofit.ResponseTalbeNexDescription
import com.app.peshkariki.MyApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The app's client of the backend: it builds Retrofit over [ApiService2] (the shared OkHttp client
 * with the Bearer token, the pApp header and the session guard, Gson with the server's date format)
 * on the server address of the "apiUrl" setting, and offers the calls under the names the
 * repository uses. Replies come back as the envelope the repository reads ([ApiResponse], or the
 * [Response] model for the calls that read status/actionMessage), with their payload as a map of
 * the typed values the screens take out by key.
 *
 * The component fills the fields; an instance made with ApiService() asks the component for them.
 */
class ApiService {

    /**
     * Consulted only when no apiUrl preference is stored, and then only once, inside the lazy api
     * block.
     */
    lateinit var settingsDao: SettingsDao

    /**
     * The same instance feeds the Retrofit converter and list(), so typed replies and raw JSON
     * arrays are parsed with one configuration.
     */
    lateinit var gson: Gson

    /**
     * Only handed to the OkHttp client built in the api block.
     */
    lateinit var tokenErrorInterceptor: TokenErrorInterceptor

    /**
     * Runs in the constructor, so the lazy api block always finds settingsDao, gson and
     * tokenErrorInterceptor set; it needs MyApplication.application to exist when the instance is
     * made.
     */
    init {
        MyApplication.application.appComponent.inject(this)
    }

    /**
     * Built on first use, so the address is the one stored when the first call is made: the
     * "apiUrl" preference, which MyApplication seeds from the settings row.
     */
    private val api: ApiService2 by lazy {
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext)
        // A stored apiUrl wins, and the settings row is read only without one. As api is built
        // once per instance, changing the preference after the first call does not move this
        // instance to the new address.
        val baseUrl = preferences.getString("apiUrl", null) ?: settingsDao.getSettings().apiUrl
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the address ends with
        // '/', so a malformed stored address fails on the first call rather than when the instance
        // is made.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(NetworkModule().provideHttpClient(preferences, tokenErrorInterceptor))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService2::class.java)
    }

    // ---------------------------------------------------------------- envelopes

    /**
     * The server's envelope, or a failed one carrying the HTTP status when there is no body. A
     * payload object comes as a HashMap, the map the screens take values out of.
     */
    private fun envelope(response: retrofit2.Response<ApiResponse>): ApiResponse =
        response.body()?.apply { (data as? Map<*, *>)?.let { data = HashMap(it) } } ?: failed(response)

    /**
     * Retrofit leaves body() null on a non-2xx reply, and the HTTP status then fills both code and
     * errorCode. For example a 500 gives success false, code 500, errorCode 500 and the status
     * text as message.
     */
    private fun failed(response: retrofit2.Response<*>): ApiResponse =
        ApiResponse(false, response.message(), response.code(), response.code())

    /** An envelope whose payload holds the given typed values by key. */
    private fun result(
        success: Boolean,
        message: String?,
        code: Int?,
        errorCode: Int?,
        vararg data: Pair<String, Any?>
    ): ApiResponse = ApiResponse(success, message, code ?: 0, errorCode ?: 0, hashMapOf<Any, Any?>(*data))

    /** The same for the calls that read status, actionMessage and code. */
    private fun model(success: Boolean, message: String?, code: Int?, vararg data: Pair<String, Any?>): Response =
        Response(
            status = success,
            actionMessage = message ?: "",
            code = code ?: 0,
            data = hashMapOf<Any, Any>().apply { data.forEach { (k, v) -> if (v != null) put(k, v) } }
        )

    /**
     * The whole server payload goes under the single key "data", so readers find the server map at
     * data["data"]; a null payload is left out because model skips null values.
     */
    private fun model(envelope: ApiResponse): Response =
        model(envelope.success, envelope.message, envelope.code, "data" to envelope.data)

    /** A body Retrofit hands over unparsed (the calls declared with ResponseBody). */
    private fun json(body: ResponseBody): JSONObject = JSONObject(body.string())

    /**
     * optBoolean and optInt give false and 0 for missing keys, so a reply without success reads as
     * failed. message is null when the key is missing or JSON null, and its text otherwise.
     */
    private fun JSONObject.envelope(vararg data: Pair<String, Any?>): ApiResponse =
        result(
            optBoolean("success"),
            if (isNull("message")) null else optString("message"),
            optInt("code"),
            optInt("error_code"),
            *data
        )

    /** The reply's "data" object, or the reply itself when it carries its values at the top. */
    private fun JSONObject.payload(): JSONObject = optJSONObject("data") ?: this

    /**
     * Gives null, not an empty list, when the key is missing or not an array. The function is
     * inline with a reified T, so the TypeToken carries the real element type and Gson builds
     * typed items, e.g. BlackListEntry for the whitelist.
     */
    private inline fun <reified T> JSONObject.list(key: String): List<T>? =
        optJSONArray(key)?.let { gson.fromJson<List<T>>(it.toString(), object : TypeToken<List<T>>() {}.type) }

    private fun part(file: File, name: String = "file"): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

    // ---------------------------------------------------------------- session and account

    suspend fun auth(login: String, password: String): ApiResponse {
        // api.auth hands back the reply model rather than a retrofit Response, so an HTTP error
        // arrives as an exception instead of a failed envelope.
        val r = api.auth(login, password)
        return result(r.success, r.message, r.code, r.errorCode, "user" to r.user, "token" to r.token)
    }

    /**
     * Registers a user: the form's masked phone (identificationNumber) goes as the phone and its
     * other contact field as the e-mail; rezerwUser is where the user came from.
     */
    suspend fun register(
        email: String,
        password: String,
        fio: String,
        cityId: String,
        phone: String,
        userType: String,
        source: String?,
        captchaToken: String
    ): ApiResponse {
        // The server's field names differ from the parameters: password goes as pass, cityId as
        // city, userType as type and captchaToken as getCaptcha.
        val r = api.reg(
            fio = fio, pass = password, phone = phone, city = cityId,
            email = email, type = userType, source = source, getCaptcha = captchaToken
        )
        return result(
            r.success, r.message, r.code, r.errorCode,
            "user" to r.user, "token" to r.token, "typeNotice" to r.typeNotice
        )
    }

    /**
     * Goes through envelope, so an HTTP failure reads as the status-code envelope from failed
     * rather than an exception.
     */
    suspend fun logout(): ApiResponse = envelope(api.logout())

    suspend fun getUser(): ApiResponse {
        val response = api.getUser()
        // Most calls below follow this pattern: a null body returns the failed envelope at once,
        // otherwise only the listed fields of the typed reply go into the payload, under the keys
        // callers read.
        val r = response.body() ?: return failed(response)
        // The success flag appears twice, as the envelope's success and as data["status"]. cars
        // and hiddenOrders are lifted out of other, so both are null when other is null.
        return result(
            r.success, r.message, r.code, r.errorCode,
            "status" to r.success,
            "user" to r.user,
            "settings" to r.settings,
            "other" to r.other,
            "cars" to r.other?.cars,
            "hiddenOrders" to r.other?.hiddenOrders,
            "hasNewPush" to r.hasNewPush
        )
    }

    /**
     * Only the user is kept from the reply; an HTTP failure throws from the Retrofit call.
     */
    suspend fun getUserOnDuty(): User = api.getUserOnDuty().user

    suspend fun sendConfirmNumber(token: String?): ApiResponse {
        val response = api.sendConfirmNumber(token)
        // These replies carry status rather than success, and it becomes the envelope's success
        // flag.
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "typeNotice" to r.typeNotice)
    }

    suspend fun confirmNumber(token: String, code: String): ApiResponse = envelope(api.confirmNumber(token, code))

    suspend fun recoverySendCode(login: String, captchaToken: String): ApiResponse {
        val response = api.recoverySendCode(login, captchaToken)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "typeNotice" to r.typeNotice)
    }

    suspend fun recoveryCheckCode(login: String, code: String): ApiResponse =
        envelope(api.recoveryCheckCode(login, code))

    /**
     * The new password fills both the value and its repeat, so the repeat never differs from it.
     */
    suspend fun recoveryNewPass(login: String, code: String, newPass: String): ApiResponse =
        envelope(api.recoveryNewPass(login, code, newPass, newPass))

    suspend fun getCities(): ResponseCities = api.getCities()

    /**
     * Only the success flag is read; a failed request throws instead of reading as false.
     */
    suspend fun captchaAvailable(): Boolean = api.checkIfCaptchaAvailable().success

    suspend fun sendVersionApp(): ApiResponse = envelope(api.saveVersionApp())

    suspend fun saveGcmToken(token: String): ApiResponse = envelope(api.saveGcmToken(token))

    /** Sends this device's push token, so the server can reach the signed-in user. */
    suspend fun sendPushToken(token: String): ApiResponse = saveGcmToken(token)

    suspend fun saveLastCommentApp(): ApiResponse = envelope(api.saveLastCommentApp())

    /** Reports the courier's position (user/Location). */
    suspend fun sendCoordinates(lat: String, lng: String): ApiResponse = api.location(lat, lng)

    // ---------------------------------------------------------------- profile

    suspend fun setInfoProfile(params: String, values: String): ApiResponse = envelope(
        when (params) {
            "site" -> api.profileSiteSave(values)
            "fio" -> api.profileFioSave(values)
            "city" -> api.profileCitySave(values)
            else -> api.profileEmailSave(values)
        }
    )

    suspend fun editEmailProfile(email: String): ApiResponse {
        val response = api.editEmailProfile(email)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "errors" to r.errors)
    }

    /** Changes the password: the old one, the new one and its repeat. The reply carries a new token. */
    suspend fun editProfile(oldPassword: String, newPassword: String, repeatPassword: String): ApiResponse {
        val response = api.editPassProfile(oldPassword, newPassword, repeatPassword)
        val r = response.body() ?: return failed(response)
        // A reply without a token stores an empty string, so data["token"] is never null and ""
        // marks the absence of a new token.
        return result(r.status, r.message, r.code, r.errorCode, "errors" to r.errors, "token" to (r.token ?: ""))
    }

    suspend fun saveAvatar(file: File): ApiResponse = envelope(api.saveAvatar(part(file)))

    suspend fun uploadJacketSelfie(file: File, lat: String, lng: String): ApiResponse =
        envelope(api.uploadJacketSelfie(part(file), lat, lng))

    suspend fun getUserRatingList(): ApiResponse {
        val response = api.getUserRatingList()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "ratingList" to r.listRatingHistory)
    }

    suspend fun getUserStatistics(): ApiResponse {
        val response = api.getUserStatistics()
        val r = response.body() ?: return failed(response)
        return result(
            r.status, r.message, r.code, r.errorCode,
            "stats" to r.stats, "referrals" to r.referrals, "lists" to r.lists, "topCourier" to r.topCourier
        )
    }

    /**
     * Unlike the other calls, this hands the raw retrofit Response to the caller, who checks
     * isSuccessful and the body itself.
     */
    suspend fun getReferralProgram(): retrofit2.Response<CourierInviteFriendsResponse> = api.getReferralProgram()

    suspend fun applyReferralCode(promo: String): ApiResponse = envelope(api.applyReferralCode(promo))

    suspend fun getClientPromoCode(): ApiResponse {
        val response = api.getClientPromoCode()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "promoCode" to r.promoCode, "formText" to r.formText)
    }

    suspend fun getProfileClientCash(): ApiResponse {
        val response = api.profileClientCash()
        val r = response.body() ?: return failed(response)
        return result(
            r.status, r.message, r.code, r.errorCode,
            "cashlessInfo" to r.cashlessInfo, "cashlessBilling" to r.cashlessBilling
        )
    }

    suspend fun sendAutoAssignment(autowork: String): ApiResponse = envelope(api.sendAutoAssignment(autowork))

    suspend fun getAutoAssignment(): ApiResponse = envelope(api.getAutoAssignment())

    suspend fun setPremium(premium: String): ApiResponse = envelope(api.setPremium(premium))

    suspend fun getNotificationSettings(): ApiResponse {
        val response = api.getNotificationSettings()
        val r = response.body() ?: return failed(response)
        // The whole reply model goes under settings, not one of its fields.
        return result(r.status, r.message, r.code, r.errorCode, "settings" to r)
    }

    /** One push setting, by its id: settings[id] = value. */
    suspend fun setNotificationSettings(item: NotificationSettingItem, value: Int): ApiResponse =
        envelope(api.setNotificationSettings(mapOf("settings[${item.id}]" to value.toString())))

    /** The notification switches: app pushes and the service's own (advertising) pushes; null leaves one as it is. */
    suspend fun setSettings(uid: String?, infoMessage: String?): ApiResponse =
        envelope(api.setSettings(app_push = uid, admin_push = infoMessage))

    /** The order filter. */
    suspend fun setSettings(
        minPrice: String,
        foot: String,
        car: String,
        middleCar: String,
        bigCar: String,
        timeLocal: String,
        orderDayVisible: String,
        maxWeight: String
    ): ApiResponse = envelope(
        api.setSettings(
            min_price = minPrice,
            has_pesh = foot,
            has_auto = car,
            has_auto_middle = middleCar,
            has_auto_big = bigCar,
            sort_type_order = timeLocal,
            order_day_visible = orderDayVisible,
            max_weight = maxWeight
        )
    )

    /** Whether the client sees the commission on orders ("1" hides it). */
    suspend fun setSettings(hideCommission: String): ApiResponse =
        envelope(api.setSettings(order_hide_comission = hideCommission))

    suspend fun getNotification(notificationString: String): ResponseNotification =
        api.getNotification(notificationString)

    suspend fun getNotificationFns(): Response {
        // The reply model comes back directly. Its notifications go under notificationFns, and a
        // null list is left out of data because model skips nulls.
        val r = api.getFnsNotifications()
        return model(r.status, r.message, r.code, "notificationFns" to r.notifications)
    }

    /**
     * Passed through envelope and then model, so the server payload ends up at data["data"] of the
     * Response.
     */
    suspend fun readNotification(id: String): Response = model(envelope(api.readNotification(id)))

    suspend fun readAllNotifications(): Response = model(envelope(api.readAllNotification()))

    suspend fun getNotifications(lastId: Long?): ResponseNotifications = api.getNotifications(lastId)

    /**
     * Returns the server's ApiResponse directly, so an HTTP error throws instead of giving a
     * failed envelope.
     */
    suspend fun removeNotification(id: Long): ApiResponse = api.removeNotification(id)

    // ---------------------------------------------------------------- self-employment, check online

    suspend fun fnsBind(inn: String): Response = model(envelope(api.fnsBind(inn)))

    suspend fun talbeNexDescription(): ResponseTalbeNexDescription = api.getTalbeNexInformation()

    suspend fun saveTalbeNex(inn: String?, bik: String, checkingAcc: String): ApiResponse =
        envelope(api.saveTalbeNex(inn, bik, checkingAcc))

    suspend fun checkOnlineGet(): ApiResponse {
        val response = api.checkOnlineGet()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "checkOnline" to r.checkOnline)
    }

    suspend fun checkOnlineLoad(): ResponseCheckOnline {
        val response = api.checkOnlineGet()
        // Reads the same endpoint as checkOnlineGet, but a missing body throws HttpException here
        // instead of returning a failed envelope.
        return response.body() ?: throw HttpException(response)
    }

    /**
     * The passport data: a foreign passport number (citizenship other than 1) or a Russian series
     * and number, with birth date, comment and full name.
     */
    suspend fun checkOnlineSet(
        foreignPassport: String,
        citizenship: Int,
        series: String,
        number: String,
        birthDate: String,
        comment: String,
        fullName: String
    ): ApiResponse = envelope(
        if (citizenship != 1) {
            // Any citizenship other than 1 goes to the foreign endpoint with foreignPassport,
            // ignoring series and number; 1 sends series and number and ignores foreignPassport.
            // For example, citizenship 3 sends "3" with the foreign number.
            api.checkOnlineForeignCitizenSet(citizenship.toString(), foreignPassport, birthDate, comment, fullName)
        } else {
            api.checkOnlineSet(citizenship.toString(), series, number, birthDate, comment, fullName)
        }
    )

    /**
     * file must not be null: the !! throws NullPointerException before any request is sent.
     */
    suspend fun saveCheckOnlinePhoto(file: File?, photoNumber: String): ApiResponse =
        envelope(api.saveCheckOnlinePhoto(part(file!!), photoNumber))

    // ---------------------------------------------------------------- courier orders

    suspend fun getAvailableOrders(lat: String, lng: String): ApiResponse {
        val response = api.getAvailableOrders(lat, lng)
        val r = response.body() ?: return failed(response)
        // errorCode is filled from code, and message and code are also copied into the payload, so
        // readers may take them from either the envelope or data.
        return result(
            r.success, r.message, r.code, r.code,
            "orders" to r.orders,
            "orderStat" to r.orderStat,
            "info" to r.info,
            "message" to r.message,
            "code" to r.code,
            "buttonInfo" to r.buttonInfo,
            "settings" to r.settings
        )
    }

    suspend fun fetchOrderList(lastNum: Int?): ResponseListOrders = api.getMyOrders(lastNum)

    suspend fun getMyArchiveOrders(orderId: String?): ApiResponse {
        val response = api.getMyArchiveOrders(orderId)
        val r = response.body() ?: return failed(response)
        return result(r.isSuccess, r.message, r.code, r.errorCode, "orders" to r.orders)
    }

    suspend fun takeOrder(orderId: String, cancelWithdrawal: Boolean): TakeOrderResponse =
        api.takeOrder(orderId, cancelWithdrawal)

    suspend fun getOrder(orderId: String): ApiResponse {
        val response = api.getOrder(orderId)
        val r = response.body() ?: return failed(response)
        return result(r.success, r.message, r.code, r.errorCode, "order" to r.order, "statuses" to r.statuses)
    }

    suspend fun getUntakenOrder(orderId: String): ApiResponse {
        val response = api.getUntakenOrder(orderId)
        val r = response.body() ?: return failed(response)
        // This reply has no code fields, so a received body gives code and errorCode 0.
        return result(r.success, r.message, 0, 0, "order" to r.order)
    }

    suspend fun getOrderInstruction(orderId: String): ApiResponse {
        val response = api.getOrderInstruction(orderId)
        val r = response.body() ?: return failed(response)
        return result(r.success, r.message, r.code, r.errorCode, "instruction" to r.instruction)
    }

    /**
     * A missing coordinate is sent as an empty string: lat null and lng 37.6 send "" and "37.6".
     */
    suspend fun changeStatus(did: String, status: String, lat: Double?, lng: Double?): ApiResponse =
        envelope(api.changeStatus(did, status, lat?.toString() ?: "", lng?.toString() ?: ""))

    suspend fun cancelOrder(orderId: String, reason: String?): ApiResponse =
        envelope(api.cancelOrder(reason = reason, orderId = orderId))

    /**
     * sendCode, archiveOrder and sendLateReason return the server's ApiResponse as Gson built it,
     * without envelope, so a payload object is not copied into a HashMap.
     */
    suspend fun sendCode(orderId: String, did: String, code: String): ApiResponse = api.sendCode(orderId, did, code)

    suspend fun archiveOrder(orderId: String): ApiResponse = api.archiveOrder(orderId)

    suspend fun sendLateReason(did: String, reason: String): ApiResponse = api.sendLateReason(did, reason)

    suspend fun sendFilesRequest(file: File, orderId: String): ApiResponse =
        envelope(api.sendFilesRequest(part(file), orderId))

    suspend fun deletePhoto(id: String): ApiResponse = envelope(api.deletePhoto(id))

    /** Each item is [did, item id, count]; the items go as items[did][item id] = count. */
    suspend fun returnItems(orderId: String, products: List<Array<String>>, lateReason: String?): ApiResponse {
        // For example, ["7","12","3"] becomes items[7][12] = "3". associate keeps the last count
        // when a did and item id pair repeats, and each array needs at least three elements or
        // indexing throws.
        val fields = products.associate { "items[${it[0]}][${it[1]}]" to it[2] }
        // A null or empty late reason picks the endpoint without one; any other text goes to the
        // late variant.
        return envelope(
            if (lateReason.isNullOrEmpty()) api.returnItems(fields, orderId)
            else api.returnItemsWithLate(fields, orderId, lateReason)
        )
    }

    suspend fun cancelReturnDot(did: String, orderId: String): ApiResponse = envelope(api.cancelReturnDot(did, orderId))

    suspend fun sendErrorInformationOnOrder(message: String, orderId: String): ApiResponse =
        envelope(api.sendErrorInformationOnOrder(message, orderId))

    /**
     * Returns the server's ApiResponse as Gson built it, like sendCode.
     */
    suspend fun setHideOrder(orderId: Int): ApiResponse = api.setHideOrder(orderId)

    suspend fun clearHideOrder(): ApiResponse = envelope(api.clearHideOrder())

    suspend fun resetFilter(): Response = model(envelope(api.resetFilter()))

    suspend fun getQrCode(did: String): ResponsePayBuQr = api.getQrCode(did)

    suspend fun getQrCodeStatus(did: String): ResponsePayQrStatus = api.getQrCodeStatus(did)

    // ---------------------------------------------------------------- client orders

    suspend fun getProps(orderId: String?): ApiResponse {
        val response = api.getPropsForOrderCreation(orderId)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "formProps" to r.formProps)
    }

    suspend fun checkPrint(order: BuildingOrder): ApiResponse {
        // buildOrderParams flattens the order into form fields. validateOrder, createOrder and
        // editOrder use the same builder, so all four send one shape.
        val response = api.getCheckPrint(order.buildOrderParams())
        val r = response.body() ?: return failed(response)
        return result(
            r.status, r.message, r.code, r.errorCode,
            "checkPrint" to r.checkPrint,
            "services" to r.services,
            "payMetods" to r.payMetods,
            "highDemand" to r.highDemand
        )
    }

    /**
     * The body is parsed with org.json. The payload's message comes from optString and is "" when
     * the key is missing, while the envelope's own message stays null in that case.
     */
    suspend fun validateOrder(order: BuildingOrder): ApiResponse =
        json(api.validateOrder(order.buildOrderParams())).let { it.envelope("message" to it.optString("message")) }

    suspend fun createOrder(order: BuildingOrder): ApiResponse = orderReply(api.createOrder(order.buildOrderParams()))

    suspend fun editOrder(order: BuildingOrder): ApiResponse = orderReply(api.editOrder(order.buildOrderParams()))

    /** The reply to a created or edited order: its number and the server's text. */
    private fun orderReply(body: ResponseBody): ApiResponse = json(body).let {
        // oid is read from data when the reply has a data object, and from the top level
        // otherwise; a missing oid becomes an empty string.
        val payload = it.payload()
        it.envelope("oid" to payload.optString("oid"), "message" to it.optString("message"))
    }

    suspend fun validatePromo(promo: String): ApiResponse = envelope(api.validatePromo(promo))

    suspend fun getAddressByCoordinates(lat: String, lng: String): ApiResponse {
        val response = api.getAddressByCoordinates(lat, lng)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "answer" to r.answer)
    }

    suspend fun getAddressSuggestions(query: String, cityId: String): ApiResponse {
        val response = api.getAddressSuggestions(query, cityId)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "suggestions" to r.suggestions)
    }

    /** The phone's registration code for a guest order; the reply's text comes as "message". */
    suspend fun sendRegisterCode(phone: String): ApiResponse =
        json(api.sendRegistryCode(phone)).let { it.envelope("message" to it.optString("message")) }

    suspend fun confirmRegistryCode(phone: String, code: String): ApiResponse {
        val response = api.confirmRegistryCode(phone, code)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "userData" to r.dataUser)
    }

    suspend fun getAdditionalServices(): Response {
        val response = api.getAdditionalServices()
        // A missing body still gives a Response rather than throwing, with success false and the
        // HTTP status text and code from failed.
        val r = response.body() ?: return model(failed(response))
        return model(
            r.status, r.message, r.code,
            "services" to r.services, "orderId" to r.orderId, "priceOrder" to r.priceOrder
        )
    }

    suspend fun sendChangeServices(orderId: String, services: List<OrderService>): Response {
        val fields = HashMap<String, String>()
        // oid is sent on every call, even when no service is checked.
        fields["oid"] = orderId
        // Only checked services are sent, numbered from 0 in list order, so unchecked ones leave
        // no gap. For example, a checked, b unchecked, c checked gives services[0] = a.id and
        // services[1] = c.id.
        services.filter { it.isChecked }.forEachIndexed { i, service -> fields["services[$i]"] = service.id.toString() }
        return model(envelope(api.sendChangeServices(fields)))
    }

    suspend fun getAdditionOrderPrice(orderId: String): ApiResponse {
        val response = api.getAdditionOrderPrice(orderId)
        val r = response.body() ?: return failed(response)
        // Each listPrice entry is unpacked into its two parts and rebuilt as a PriceSearch,
        // keeping listPrice's iteration order.
        return result(
            r.status, r.message, r.code, r.errorCode,
            "listPrice" to r.listPrice.map { (id, price) -> PriceSearch(id, price) },
            "selectedPriceKey" to r.selectedPriceKey,
            "inputPrice" to r.inputPrice
        )
    }

    suspend fun setAdditionOrderPrice(orderId: String, selectedPriceKey: String?, inputPrice: String?): ApiResponse =
        envelope(api.setAdditionOrderPrice(orderId, selectedPriceKey, inputPrice))

    /**
     * A null reason is sent as an empty string, not left out; shopOrderTakenByCourier does the
     * same with a null order id.
     */
    suspend fun shopCancelOrder(orderId: String, reason: String?): ApiResponse =
        envelope(api.shopCancelOrder(orderId, reason ?: ""))

    suspend fun shopCancelOrderWithCourierFine(orderId: String): ApiResponse =
        envelope(api.shopCancelOrderWithCourierFine(orderId))

    suspend fun shopFinishOrder(orderId: String): ApiResponse = envelope(api.shopFinishOrder(orderId))

    suspend fun shopOrderTakenByCourier(orderId: String?): ApiResponse =
        envelope(api.shopOrderTakenByCourier(orderId ?: ""))

    suspend fun shopOrderAddCourierToFavorites(orderId: String): ApiResponse =
        envelope(api.shopOrderAddCourierToFavorites(orderId))

    suspend fun shopOrderRemoveCourierFromFavorites(orderId: String): ApiResponse =
        envelope(api.shopOrderRemoveCourierFromFavorites(orderId))

    suspend fun addUserToBlacklist(orderId: String, reason: String): ApiResponse =
        envelope(api.orderAddUserToBlacklist(orderId, reason))

    suspend fun removeUserFromBlacklist(orderId: String): ApiResponse =
        envelope(api.orderRemoveUserFromBlacklist(orderId))

    suspend fun rateCourierOrder(orderId: String, rating: String): ApiResponse =
        envelope(api.ratingCourierOrder(orderId, rating))

    // ---------------------------------------------------------------- customers' lists, shops

    suspend fun getBlackList(): ApiResponse {
        val response = api.getBlackList()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "blacklist" to r.blacklist)
    }

    suspend fun removeFromBlackList(id: String): ApiResponse = envelope(api.removeFromBlackList(id))

    suspend fun getFavoriteList(): ApiResponse = json(api.getFavoriteList()).let {
        // whitelist is read from data or the top level and parsed by Gson into BlackListEntry
        // items; a missing array leaves null under the key.
        it.envelope("whitelist" to it.payload().list<BlackListEntry>("whitelist"))
    }

    /**
     * Builds the Response straight from the JSON, with no ApiResponse in between; a missing shops
     * array is left out of data because model skips nulls.
     */
    suspend fun getShopsList(): Response = json(api.getShopsList()).let {
        model(
            it.optBoolean("success"), if (it.isNull("message")) null else it.optString("message"), it.optInt("code"),
            "shops" to it.payload().list<Shop>("shops")
        )
    }

    /**
     * The shop's CRM shopId is used when set, and its CRM id otherwise.
     */
    suspend fun deleteShop(shop: Shop): Response = model(envelope(api.deleteShop(shop.crmData.shopId ?: shop.crmData.id)))

    suspend fun changeVisibleCourier(visible: Boolean): Response =
        model(envelope(api.changeVisibleCourier(if (visible) "1" else "0")))

    // ---------------------------------------------------------------- support tickets

    /** The support themes (ticket/getMenu): "response" tells success, "tickets" holds the themes. */
    suspend fun getHeaders(): HashMap<String, Any> {
        val reply = json(api.getMenuTickets())
        val tickets = ArrayList<Ticket2>()
        // Each theme object is parsed by Ticket2.parse. A missing tickets array gives an empty
        // list, not null, and response is false when success is missing.
        reply.payload().optJSONArray("tickets")?.let { array ->
            for (i in 0 until array.length()) tickets.add(Ticket2.parse(array.getJSONObject(i)))
        }
        return hashMapOf<String, Any>("response" to reply.optBoolean("success"), "tickets" to tickets)
    }

    /** The user's own tickets (ticket/get): "response" is the envelope, "myTickets" the tickets. */
    suspend fun fetchUser(): HashMap<Any, Any> {
        val reply = json(api.getMyTickets())
        val tickets = ArrayList<MyTicketItems2>()
        reply.payload().optJSONArray("tickets")?.let { array ->
            for (i in 0 until array.length()) tickets.add(MyTicketItems2.parse(array.getJSONObject(i)))
        }
        // Unlike in model, the message here comes from optString, so a missing one is an empty
        // string, and data is not passed.
        val envelope = Response(
            status = reply.optBoolean("success"),
            actionMessage = reply.optString("message"),
            code = reply.optInt("code")
        )
        return hashMapOf<Any, Any>("response" to envelope, "myTickets" to tickets)
    }

    suspend fun newTicket(orderId: String?, subject: String?, subjectId: String?, quest: String?): ApiResponse {
        // Null arguments go as empty strings, so every field is sent.
        val response = api.newTicket(orderId ?: "", subject ?: "", subjectId ?: "", quest ?: "")
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "ticketId" to r.ticketId)
    }

    suspend fun newMessage(ticketId: String?, content: String?): ApiResponse {
        val reply = envelope(api.newMessage(ticketId ?: "", content ?: ""))
        // The server's payload is replaced by the ticket id that was passed in, which may be null.
        return ApiResponse(reply.success, reply.message, reply.code, reply.errorCode, hashMapOf<Any, Any?>("ticketId" to ticketId))
    }

    suspend fun getTicketMessage(ticketId: String): ApiResponse {
        val response = api.getTicketMessage(ticketId)
        val r = response.body() ?: return failed(response)
        return result(
            r.status, r.message, r.code, r.errorCode,
            "ticketMessages" to r.answers, "canBeAssessed" to r.canBeAssessed
        )
    }

    suspend fun closeTicket(ticketId: String): ApiResponse = envelope(api.closeTicket(ticketId))

    /**
     * As in saveCheckOnlinePhoto, file must not be null; a null ticket id goes as an empty string.
     */
    suspend fun saveTicketFile(file: File?, ticketId: String?): ApiResponse =
        envelope(api.saveTicketFile(part(file!!), ticketId ?: ""))

    suspend fun findTicketByOrder(orderId: String): ApiResponse {
        val response = api.findTicketByOrder(orderId)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "ticketId" to r.ticketId)
    }

    suspend fun setEvaluateTheWork(ticketId: String, value: Int, content: String): ApiResponse =
        envelope(api.setEvaluateTheWork(ticketId, value, content))

    // ---------------------------------------------------------------- duties

    suspend fun getMyDuties(): ApiResponse {
        val response = api.getMyDuties()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "duties" to r.duties)
    }

    suspend fun getTariffs(date: String): ApiResponse {
        val response = api.getTariffs(date)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "tariffs" to r.tariffs)
    }

    suspend fun getStartMetroList(): ApiResponse {
        val response = api.getStartMetroList()
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "list" to r.listMetro)
    }

    suspend fun signUpForDuty(date: String, tariffId: Int, startMetroId: String): ApiResponse =
        envelope(api.signUpForDuty(date, tariffId.toString(), startMetroId))

    /** Cancels a duty; the reply says whether the courier is still on duty or has one soon. */
    suspend fun cancelDuty(id: Int): ApiResponse = json(api.cancelDuty(id.toString())).let {
        // isOnDuty and dutySoon are read with optInt, so a missing or non-numeric value reads 0.
        val payload = it.payload()
        it.envelope("isOnDuty" to payload.optInt("isOnDuty"), "dutySoon" to payload.optInt("dutySoon"))
    }

    suspend fun routeList(): ResponseRendaVanList = api.getRouteList()

    suspend fun getDutyTariff(): ResponseDutyTariffInHour = api.getDutyTariff()

    suspend fun getArchiveDuties(id: Long?): ResponseArchiveDuties = api.getArchiveDuties(id)

    // ---------------------------------------------------------------- money

    suspend fun getCards(type: String): ApiResponse {
        val response = api.getCards(type)
        val r = response.body() ?: return failed(response)
        return result(r.status, r.message, r.code, r.errorCode, "cards" to r.cards)
    }

    suspend fun removeBankCard(cardId: String, type: String): ApiResponse = envelope(api.removeBankCard(cardId, type))

    suspend fun selectRecurrentCard(cardId: String): ApiResponse = envelope(api.selectRecurrentCard(cardId))

    /**
     * Opens a payment (payment/pay): a sum, "1" to bind a card instead of paying, and the card to
     * pay with. The reply's message is the address of the payment page.
     */
    suspend fun sendPayment(sum: String?, binding: String, cardId: String?): ApiResponse =
        json(api.sendPayment(sum, binding, cardId)).let { it.envelope("message" to it.optString("message")) }

    /** Binds a card for a guest order (OrderForm/SberbankPay); the message is the page address. */
    suspend fun sendPaymentWithRegister(): ApiResponse =
        json(api.sendPaymentWithRegister()).let { it.envelope("message" to it.optString("message")) }

    suspend fun cashOut(sum: String, type: String, sourceInfo: String): ApiResponse {
        val response = api.cashOut(sum, type, sourceInfo)
        val r = response.body() ?: return failed(response)
        // Only textSelfEmployed is kept, under message, with null turned into an empty string; the
        // envelope's own message still holds the server text.
        return result(r.status, r.message, r.code, r.errorCode, "message" to (r.textSelfEmployed ?: ""))
    }

    suspend fun removeCashOut(id: Int): ApiResponse = api.cashOutCancel(id)

    suspend fun getHistoryPagination(type: Int, logId: Int?): Response {
        val response = api.getHistoryPagination(type, logId)
        val r = response.body() ?: return model(failed(response))
        // logs is copied into a new mutable list; a null logs gives null, and the key is then left
        // out of data.
        return model(r.success, r.message, r.code, "log" to r.logs?.toMutableList())
    }
}
