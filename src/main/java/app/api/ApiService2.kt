/*
 * Declares the Retrofit contract for the backend. Each suspend method maps to one HTTP endpoint,
 * and every argument except a multipart file part travels as a URL query parameter, even on POST.
 * Retrofit builds the implementation from these annotations, and callers invoke the methods from
 * coroutines. The return type decides the error path: a bare model throws on a non-2xx status, a
 * Response wrapper returns the status as data, and a ResponseBody hands back the raw bytes.
 * Defaults are ordinary Kotlin defaults, filled in at each call site, so Build values are read
 * fresh on every request.
 */
package app.api

import android.os.Build
import app.repository.ApiResponse
import com.app.peshkariki.Model.AvailableOrderResponse
import com.app.peshkariki.Model.DepositsArray
import com.app.peshkariki.Model.ResponseCities
import com.app.peshkariki.Model.ResponseInstruction
import com.app.peshkariki.Model.ResponseListOrders
import com.app.peshkariki.Model.ResponseNotification
import com.app.peshkariki.Model.ResponsePushSetting
import com.app.peshkariki.Model.ResponseSendCode
import com.app.peshkariki.Model.ResponseUser
import com.app.peshkariki.Model.ResponseUserAuth
import com.app.peshkariki.Model.ResponseUserReg
import com.app.peshkariki.Model.TakeOrderResponse
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsResponse
import com.app.peshkariki.Model.responseRetrofit.ResponseAdditionOrderPrice
import com.app.peshkariki.Model.responseRetrofit.ResponseAddressByCoordinates
import com.app.peshkariki.Model.responseRetrofit.ResponseArchiveDuties
import com.app.peshkariki.Model.responseRetrofit.ResponseBankCards
import com.app.peshkariki.Model.responseRetrofit.ResponseBlackList
import com.app.peshkariki.Model.responseRetrofit.ResponseCashOut
import com.app.peshkariki.Model.responseRetrofit.ResponseCheckOnline
import com.app.peshkariki.Model.responseRetrofit.ResponseCheckPrint
import com.app.peshkariki.Model.responseRetrofit.ResponseClientCashless
import com.app.peshkariki.Model.responseRetrofit.ResponseConfirmRegisterCode
import com.app.peshkariki.Model.responseRetrofit.ResponseDutyMetroList
import com.app.peshkariki.Model.responseRetrofit.ResponseRendaVanList
import com.app.peshkariki.Model.responseRetrofit.ResponseDutyTariff
import com.app.peshkariki.Model.responseRetrofit.ResponseDutyTariffInHour
import com.app.peshkariki.Model.responseRetrofit.ResponseEditEmailProfile
import com.app.peshkariki.Model.responseRetrofit.ResponseEditPassProfile
import com.app.peshkariki.Model.responseRetrofit.ResponseGetProps
import com.app.peshkariki.Model.responseRetrofit.ResponseLocationAnswer
import com.app.peshkariki.Model.responseRetrofit.ResponseMyDuty
import com.app.peshkariki.Model.responseRetrofit.ResponseNotifications
import com.app.peshkariki.Model.responseRetrofit.ResponseOrder
import com.app.peshkariki.Model.responseRetrofit.ResponseOrdersSearch
import com.app.peshkariki.Model.responseRetrofit.ResponsePayBuQr
import com.app.peshkariki.Model.responseRetrofit.ResponsePayQrStatus
import com.app.peshkariki.Model.responseRetrofit.ResponsePromoCode
import com.app.peshkariki.Model.responseRetrofit.ResponseTalbeNexDescription
import com.app.peshkariki.Model.responseRetrofit.ResponseServicesForGuest
import com.app.peshkariki.Model.responseRetrofit.ResponseTicketAdd
import com.app.peshkariki.Model.responseRetrofit.ResponseTicketMessage
import com.app.peshkariki.Model.responseRetrofit.ResponseTicketbyOrder
import com.app.peshkariki.Model.responseRetrofit.ResponseUntakenOrder
import com.app.peshkariki.Model.responseRetrofit.ResponseUserRatingHistory
import com.app.peshkariki.Model.responseRetrofit.ResponseUserStats
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the backend.
 *
 * Most calls send `platform` = 2 by default; device data (OS version, brand, model,
 * app version "557") is filled in from [Build] unless given.
 */
interface ApiService2 {

    /**
     * The bare ResponseUserAuth return means a non-2xx status throws HttpException instead of
     * returning a value. Device fields are read when the call is made. For example, SDK_INT 33
     * goes out as UserDevice[versionOS]=33. Platform is nested under UserDevice here rather than
     * sent as a bare platform key.
     */
    @POST("auth/login")
    suspend fun auth(
        @Query("LoginForm[username]") login: String,
        @Query("LoginForm[password]") password: String,
        @Query("UserDevice[versionOS]") versionOS: String = Build.VERSION.SDK_INT.toString(),
        @Query("UserDevice[brand]") brand: String = Build.BRAND.toString(),
        @Query("UserDevice[model]") model: String = Build.MODEL.toString(),
        @Query("UserDevice[versionApp]") versionApp: String = "557",
        @Query("UserDevice[platform]") platform: Int = 2,
    ): ResponseUserAuth

    /**
     * Sends no query parameters at all, not even platform. The Response wrapper returns non-2xx
     * statuses to the caller instead of throwing.
     */
    @POST("auth/logout")
    suspend fun logout(): Response<ApiResponse>

    /**
     * The argument named getCaptcha is sent under the token key, and the captcha type, version and
     * platform come from fixed defaults. regchecklic and source are nullable. Passing null drops
     * that key from the URL, while leaving them at their defaults sends both keys.
     */
    @POST("auth/register")
    suspend fun reg(
        @Query("User[fio]") fio: String,
        @Query("User[pass]") pass: String,
        @Query("User[phone]") phone: String,
        @Query("User[city]") city: String,
        @Query("User[email]") email: String,
        @Query("User[regchecklic]") regchecklic: String? = "1",
        @Query("User[type]") type: String,
        @Query("UserDevice[versionOS]") versionOS: String = Build.VERSION.SDK_INT.toString(),
        @Query("UserDevice[brand]") brand: String = Build.BRAND.toString(),
        @Query("UserDevice[model]") model: String = Build.MODEL.toString(),
        @Query("UserDevice[versionApp]") versionApp: String = "557",
        @Query("UserDevice[platform]") platform: Int = 2,
        @Query("UserData[source]") source: String? = "",
        @Query("token") getCaptcha: String,
        @Query("typeCaptcha") typeCaptcha: String = "1",
        @Query("captchaVersion") captchaVersion: String = "2",
        @Query("captchaPlatform") captchaPlatform: String = "9"
    ): ResponseUserReg

    /**
     * Sends the entered code together with the same token and captcha defaults used by reg.
     * Platform travels as a bare platform key, not inside a UserDevice block.
     */
    @POST("auth/confirmnumber")
    suspend fun confirmNumber(
        @Query("token") token: String,
        @Query("code") code: String,
        @Query("typeCaptcha") typeCaptcha: String = "1",
        @Query("captchaVersion") captchaVersion: String = "2",
        @Query("captchaPlatform") captchaPlatform: String = "9",
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * token defaults to null, and Retrofit omits null query values. A call with no arguments
     * therefore sends only the three captcha defaults and platform.
     */
    @POST("auth/sendConfirmNumber")
    suspend fun sendConfirmNumber(
        @Query("token") token: String? = null,
        @Query("typeCaptcha") typeCaptcha: String = "1",
        @Query("captchaVersion") captchaVersion: String = "2",
        @Query("captchaPlatform") captchaPlatform: String = "9",
        @Query("platform") platform: Int = 2,
    ): Response<ResponseSendCode>

    /**
     * getCaptcha fills the token key. login goes under recovery[username], the same key
     * recoveryCheckCode and recoveryNewPass use, so the same login must be passed to all three
     * calls.
     */
    @POST("auth/recoverySendCode")
    suspend fun recoverySendCode(
        @Query("recovery[username]") login: String,
        @Query("token") getCaptcha: String,
        @Query("typeCaptcha") typeCaptcha: String = "1",
        @Query("captchaVersion") captchaVersion: String = "2",
        @Query("captchaPlatform") captchaPlatform: String = "9",
        @Query("platform") platform: Int = 2,
    ): Response<ResponseSendCode>

    /**
     * Carries no captcha fields, unlike recoverySendCode. It uses the same recovery[code] key that
     * recoveryNewPass later sends with the new password.
     */
    @POST("auth/recoveryCheckCode")
    suspend fun recoveryCheckCode(
        @Query("recovery[username]") login: String,
        @Query("recovery[code]") code: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * newPass and newPassRepeat are sent exactly as given. Nothing in this declaration compares
     * them, so any mismatch reaches the request unchanged.
     */
    @POST("auth/recoveryPassword")
    suspend fun recoveryNewPass(
        @Query("recovery[username]") login: String,
        @Query("recovery[code]") code: String,
        @Query("recovery[password]") newPass: String,
        @Query("recovery[password_repeat]") newPassRepeat: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns the parsed model directly, so an HTTP error surfaces as a thrown exception rather
     * than a Response to inspect.
     */
    @POST("toolkit/GetCitiesList")
    suspend fun getCities(
        @Query("platform") platform: Int = 2,
    ): ResponseCities

    /**
     * The Int id is rendered with toString, so 42 becomes id=42. The bare ApiResponse return means
     * HTTP failures throw. The path starts with Payment, while the card and history calls use
     * payment.
     */
    @POST("Payment/CashoutCancel")
    suspend fun cashOutCancel(
        @Query("id") id: Int,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * Pairs with setNotificationSettings. This call reads the settings, and the other writes them
     * back as a map.
     */
    @POST("user/GetPushSetting")
    suspend fun getNotificationSettings(
        @Query("platform") platform: Int = 2,
    ): Response<ResponsePushSetting>

    @POST("user/SetPushSetting")
    suspend fun setNotificationSettings(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Uses GET, unlike most endpoints here. Platform still travels in the query string.
     */
    @GET("User/GetBlackList")
    suspend fun getBlackList(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseBlackList>

    /**
     * Uses the same shop_id key as deleteShop, but on a different path and controller.
     */
    @POST("User/DeleteFromBlackList")
    suspend fun removeFromBlackList(
        @Query("shop_id") id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a raw ResponseBody, so the caller must decode it and close it. An unread, unclosed
     * body keeps its connection held.
     */
    @POST("User/getWhiteList")
    suspend fun getFavoriteList(
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Sends notificationString under the key s. Returns the parsed model, so a failed status
     * throws.
     */
    @POST("User/getUserNotificationString")
    suspend fun getNotification(
        @Query("s") notificationString: String,
        @Query("platform") platform: Int = 2,
    ): ResponseNotification

    /**
     * Shares User/EditProfile with editPassProfile. The two requests differ only in which userData
     * keys they carry and in the model the reply is parsed into.
     */
    @POST("User/EditProfile")
    suspend fun editEmailProfile(
        @Query("userData[email]") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseEditEmailProfile>

    /**
     * pass1, pass2 and pass3 map to old, new and repeatNew, in that order. Swapping arguments puts
     * the wrong password in each slot.
     */
    @POST("User/EditProfile")
    suspend fun editPassProfile(
        @Query("userData[pass][old]") pass1: String,
        @Query("userData[pass][new]") pass2: String,
        @Query("userData[pass][repeatNew]") pass3: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseEditPassProfile>

    /**
     * The parameter named int still fills the platform key. The reply is a raw body that the
     * caller must parse and close.
     */
    @POST("Crm/GetShopsList")
    suspend fun getShopsList(
        @Query("platform") int: Int = 2,
    ): ResponseBody

    /**
     * Uses the same shop_id key as removeFromBlackList, sent to the Crm controller instead.
     */
    @POST("Crm/DeleteShop")
    suspend fun deleteShop(
        @Query("shop_id") id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The value is sent under the key val as a String, so the caller chooses its textual form.
     */
    @POST("Crm/ChangeVisibleCourier")
    suspend fun changeVisibleCourier(
        @Query("val") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Like getShopsList, the parameter named int fills platform, and the raw body is left to the
     * caller.
     */
    @POST("ticket/get")
    suspend fun getMyTickets(
        @Query("platform") int: Int = 2,
    ): ResponseBody

    /**
     * All four ticket fields are required Strings, so even a numeric order id or subject id must
     * be passed as text.
     */
    @POST("ticket/add")
    suspend fun newTicket(
        @Query("ticket[order_id]") order_id: String,
        @Query("ticket[subject]") subject: String,
        @Query("ticket[subject_id]") subject_id: String,
        @Query("ticket[quest]") quest: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseTicketAdd>

    /**
     * ticket_id here is nested as ticket[ticket_id], while getTicketMessage and closeTicket send
     * it as a plain ticket_id key.
     */
    @POST("ticket/AddMessage")
    suspend fun newMessage(
        @Query("ticket[ticket_id]") ticket_id: String,
        @Query("ticket[content]") content: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a Response wrapper, so a missing ticket can come back as a status code instead of an
     * exception.
     */
    @POST("ticket/getAnswers")
    suspend fun getTicketMessage(
        @Query("ticket_id") ticket_id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseTicketMessage>

    /**
     * Returns the raw body unparsed; the caller decodes it and closes it.
     */
    @POST("ticket/getMenu")
    suspend fun getMenuTickets(
        @Query("platform") int: Int = 2,
    ): ResponseBody

    /**
     * Sends the plain ticket_id key, matching getTicketMessage rather than newMessage.
     */
    @POST("ticket/close")
    suspend fun closeTicket(
        @Query("ticket_id") ticketId: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    @Multipart
    @POST("ticket/UploadFile")
    suspend fun saveTicketFile(
        @Part photo: MultipartBody.Part,
        @Query("ticket_id") ticketId: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The argument named ticket_id is sent under the order_id key, so callers pass an order
     * identifier here.
     */
    @POST("ticket/FindTiketByOrder")
    suspend fun findTicketByOrder(
        @Query("order_id") ticket_id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseTicketbyOrder>

    /**
     * The Int value is sent through toString. content defaults to an empty String, so that key is
     * present on every request.
     */
    @POST("ticket/addrating")
    suspend fun setEvaluateTheWork(
        @Query("TicketRating[ticket_id]") ticket_id: String,
        @Query("TicketRating[value]") value: Int,
        @Query("TicketRating[content]") content: String = "",
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Uses GET and sends captchaPlatform as an Int defaulting to 2, whereas the auth calls send
     * captchaPlatform as the string "9". No platform key is sent. retrofit2.http.Query written in
     * full is the same annotation as the imported Query.
     */
    @GET("toolkit/GetCheckCaptcha")
    suspend fun checkIfCaptchaAvailable(
        @retrofit2.http.Query("captchaPlatform") captchaPlatform: Int = 2,
    ): ApiResponse

    /**
     * Sends only the UserDevice block that auth also carries. With no arguments, every field comes
     * from Build or a fixed default at call time.
     */
    @POST("user/saveVersionApp")
    suspend fun saveVersionApp(
        @Query("UserDevice[versionOS]") versionOS: String = Build.VERSION.SDK_INT.toString(),
        @Query("UserDevice[brand]") brand: String = Build.BRAND.toString(),
        @Query("UserDevice[model]") model: String = Build.MODEL.toString(),
        @Query("UserDevice[versionApp]") versionApp: String = "557",
        @Query("UserDevice[platform]") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The token is sent in the URL under gcm_token. Returns a Response, so failures do not throw.
     */
    @POST("user/saveGcmToken")
    suspend fun saveGcmToken(
        @Query("gcm_token") token: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Parses into ResponseNotifications, the same model getNotifications uses, but from the fns
     * controller and without a last_id cursor.
     */
    @POST("fns/getNotifications")
    suspend fun getFnsNotifications(
        @Query("platform") platform: Int = 2,
    ): ResponseNotifications

    /**
     * Uses GET. A failed status throws because the model is returned unwrapped.
     */
    @GET("fns/GetTalbenexInformation")
    suspend fun getTalbeNexInformation(
        @Query("platform") platform: Int = 2,
    ): ResponseTalbeNexDescription

    /**
     * Sends inn under User[inn]. The fully qualified Query annotations behave exactly like the
     * imported ones.
     */
    @POST("fns/bind")
    suspend fun fnsBind(
        @retrofit2.http.Query("User[inn]") inn: String,
        @retrofit2.http.Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Takes no identifier, unlike readNotification, which marks a single entry by a String id.
     */
    @POST("fns/readAllNotifications")
    suspend fun readAllNotification(
        @retrofit2.http.Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * id is a String here, while removeNotification takes a Long id for the push endpoints.
     */
    @POST("fns/readNotification")
    suspend fun readNotification(
        @Query("id") id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a bare ApiResponse, so an HTTP error throws. The Long id is rendered in decimal.
     */
    @POST("push/DeleteNewsPush")
    suspend fun removeNotification(
        @Query("id") id: Long,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * fromId has no default, so every caller must pass it explicitly. Passing null omits last_id
     * from the URL entirely.
     */
    @GET("push/GetAllNewsPush")
    suspend fun getNotifications(
        @Query("last_id") fromId: Long?,
        @Query("platform") platform: Int = 2,
    ): ResponseNotifications

    /**
     * Like the other shop order actions, it identifies the order only by the oid key.
     */
    @POST("order/shopOrderTakenByCourier")
    suspend fun shopOrderTakenByCourier(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Requires a reason, whereas shopCancelOrderWithCourierFine sends only oid.
     */
    @POST("order/shopcancelOrder")
    suspend fun shopCancelOrder(
        @Query("oid") oid: String,
        @Query("reason") reason: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Same oid-only shape as shopOrderTakenByCourier. No reason parameter exists here.
     */
    @POST("order/shopCancelOrderWithCourierFine")
    suspend fun shopCancelOrderWithCourierFine(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Needs a reason, while its counterpart orderRemoveUserFromBlacklist sends only oid.
     */
    @POST("order/AddUserToBlacklist")
    suspend fun orderAddUserToBlacklist(
        @Query("oid") oid: String,
        @Query("reason") reason: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Reverses orderAddUserToBlacklist on the same order id.
     */
    @POST("order/RemoveUserFromBlacklist")
    suspend fun orderRemoveUserFromBlacklist(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Pairs with shopOrderRemoveCourierFromFavorites, and both take only oid.
     */
    @POST("order/AddCourierToFavorites")
    suspend fun shopOrderAddCourierToFavorites(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Reverses shopOrderAddCourierToFavorites for the same oid.
     */
    @POST("order/RemoveCourierFromFavorites")
    suspend fun shopOrderRemoveCourierFromFavorites(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The rating is a String, so the caller sets its exact text, for example "5".
     */
    @POST("order/SetCourierWorkRating")
    suspend fun ratingCourierOrder(
        @Query("oid") oid: String,
        @Query("rating") rating: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * message comes before oid in the parameter list, so positional callers must keep that order
     * or use named arguments.
     */
    @POST("order/setErrorInOrder")
    suspend fun sendErrorInformationOnOrder(
        @Query("message") message: String,
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The parameter named id is sent under the oid key.
     */
    @POST("order/getInstruction")
    suspend fun getOrderInstruction(
        @Query("oid") id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseInstruction>

    /**
     * The photo is the only form part, and the order id goes in the URL as OrderPhoto[oid]. The
     * part must bring its own form name.
     */
    @Multipart
    @POST("order/savePhoto")
    suspend fun sendFilesRequest(
        @Part photo: MultipartBody.Part,
        @Query("OrderPhoto[oid]") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The argument named id is sent under the key photo.
     */
    @POST("order/DeletePhoto")
    suspend fun deletePhoto(
        @Query("photo") id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Takes only oid. Returns a Response, so non-2xx replies arrive as data.
     */
    @POST("order/ShopFinishOrder")
    suspend fun shopFinishOrder(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Needs oid, did and code together. The bare ApiResponse return makes a failed status throw,
     * which callers must catch.
     */
    @POST("order/confirmFinishCode")
    suspend fun sendCode(
        @Query("oid") oid: String,
        @Query("did") did: String,
        @Query("code") code: String,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * Returns ApiResponse unwrapped, so HTTP errors are thrown rather than returned.
     */
    @POST("order/archiveOrder")
    suspend fun archiveOrder(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * order_id defaults to null and is then left out of the URL, so a plain call sends only
     * platform.
     */
    @POST("order/GetArchiveOrders")
    suspend fun getMyArchiveOrders(
        @Query("order_id") order_id: String? = null,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseOrdersSearch>

    /**
     * Pairs with sendChangeServices, which writes the chosen services back as a map.
     */
    @POST("order/GetServicesForGuest")
    suspend fun getAdditionalServices(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseServicesForGuest>

    /**
     * Each map entry becomes a separate query parameter ahead of platform. A platform key inside
     * fields would be sent twice.
     */
    @POST("order/SetServicesForGuest")
    suspend fun sendChangeServices(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Pairs with setAdditionOrderPrice on the same order_id key.
     */
    @POST("order/GetAdditionOrderPrice")
    suspend fun getAdditionOrderPrice(
        @Query("order_id") order_id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseAdditionOrderPrice>

    /**
     * Both price arguments are nullable and omitted when null. setAdditionOrderPrice("7",
     * selectedPriceKey = "a") sends order_id=7, selected_price_key=a and platform=2, with no
     * input_price.
     */
    @POST("order/SetAdditionOrderPrice")
    suspend fun setAdditionOrderPrice(
        @Query("order_id") order_id: String,
        @Query("selected_price_key") selectedPriceKey: String? = null,
        @Query("input_price") inputPrice: String? = null,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * duty_id is a nullable Long defaulting to null, which drops the key. The reply is returned
     * unwrapped, so errors throw.
     */
    @POST("duty/GetArchiveDuties")
    suspend fun getArchiveDuties(
        @Query("duty_id") duty_id: Long? = null,
        @Query("platform") platform: Int = 2,
    ): ResponseArchiveDuties

    /**
     * Each of the four User/ChangeProfile calls sends exactly one User field. Changing two fields
     * therefore takes two requests.
     */
    @POST("User/ChangeProfile")
    suspend fun profileSiteSave(
        @Query("User[site]") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Same path as the other ChangeProfile calls, carrying only User[fio].
     */
    @POST("User/ChangeProfile")
    suspend fun profileFioSave(
        @Query("User[fio]") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Same path, carrying only User[city] as a String.
     */
    @POST("User/ChangeProfile")
    suspend fun profileCitySave(
        @Query("User[city]") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Sends User[email] to ChangeProfile, whereas editEmailProfile sends userData[email] to
     * EditProfile.
     */
    @POST("User/ChangeProfile")
    suspend fun profileEmailSave(
        @Query("User[email]") value: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Shares User/get with getUserOnDuty. This variant wraps the reply in Response, so a failed
     * status is returned rather than thrown.
     */
    @POST("User/get")
    suspend fun getUser(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseUser>

    /**
     * Same request as getUser, but it returns ResponseUser directly, so HTTP errors throw here.
     */
    @POST("User/get")
    suspend fun getUserOnDuty(
        @Query("platform") platform: Int = 2,
    ): ResponseUser

    /**
     * The body holds only the photo part, and platform stays in the URL.
     */
    @Multipart
    @POST("user/changeAvatar")
    suspend fun saveAvatar(
        @Part photo: MultipartBody.Part,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Coordinates travel as String query values under coords[lat] and coords[lng], alongside the
     * multipart photo.
     */
    @Multipart
    @POST("user/UploadJacketSelfie")
    suspend fun uploadJacketSelfie(
        @Part photo: MultipartBody.Part,
        @Query("coords[lat]") lat: String,
        @Query("coords[lng]") lng: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Shares checkOnline/send with checkOnlineForeignCitizenSet. This variant sends series and
     * number, while the other sends id_number instead.
     */
    @POST("checkOnline/send")
    suspend fun checkOnlineSet(
        @Query("UserCheckOnline[country_nationality]") countryNationality: String,
        @Query("UserCheckOnline[series]") series: String,
        @Query("UserCheckOnline[number]") number: String,
        @Query("UserCheckOnline[birth_date]") birthDate: String,
        @Query("UserCheckOnline[user_comment]") userComment: String,
        @Query("UserCheckOnline[fullname]") fullname: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Same path as checkOnlineSet, but it replaces series and number with a single id_number
     * field.
     */
    @POST("checkOnline/send")
    suspend fun checkOnlineForeignCitizenSet(
        @Query("UserCheckOnline[country_nationality]") countryNationality: String,
        @Query("UserCheckOnline[id_number]") idNumber: String,
        @Query("UserCheckOnline[birth_date]") birthDate: String,
        @Query("UserCheckOnline[user_comment]") userComment: String,
        @Query("UserCheckOnline[fullname]") fullname: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a Response, so a missing record can be told apart from a thrown network error.
     */
    @POST("checkOnline/get")
    suspend fun checkOnlineGet(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseCheckOnline>

    /**
     * photoNumber tells apart uploads to the same endpoint. It is sent in the URL, while the image
     * goes in the body.
     */
    @Multipart
    @POST("checkOnline/uploadPhoto")
    suspend fun saveCheckOnlinePhoto(
        @Part photo: MultipartBody.Part,
        @Query("UserCheckOnline[photo_number]") photoNumber: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Takes no order id, unlike setHideOrder, which hides one order at a time.
     */
    @POST("user/ClearHideOrder")
    suspend fun clearHideOrder(
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * oid is an Int here, although most order calls take it as a String. The bare return makes
     * failures throw.
     */
    @POST("user/hideOrder")
    suspend fun setHideOrder(
        @Query("oid") oid: Int,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * Sends only platform, with no filter values.
     */
    @POST("user/resetFilters")
    suspend fun resetFilter(
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * autowork is a String whose text is chosen by the caller. getAutoAssignment reads the related
     * text.
     */
    @POST("user/AutoworkChange")
    suspend fun sendAutoAssignment(
        @Query("autowork") autowork: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * premium is passed as a String, sent exactly as given.
     */
    @POST("user/premiumChange")
    suspend fun setPremium(
        @Query("premium") premium: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Takes only platform and returns the rating history wrapped in Response.
     */
    @POST("user/ratingHistory")
    suspend fun getUserRatingList(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseUserRatingHistory>

    /**
     * Sends no comment text, only platform.
     */
    @POST("user/SaveLastCommentApp")
    suspend fun saveLastCommentApp(
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * lastNum defaults to null, which omits the key. A plain call sends only platform.
     */
    @POST("order/getMyOrders")
    suspend fun getMyOrders(
        @Query("lastNum") lastNum: Int? = null,
        @Query("platform") platform: Int = 2,
    ): ResponseListOrders

    /**
     * cancelWithdrawal is a nullable Boolean. null omits the key, and true or false are sent as
     * those words through toString.
     */
    @POST("order/take")
    suspend fun takeOrder(
        @Query("oid") order_id: String,
        @Query("cancelWithdrawal") cancelWithdrawal: Boolean? = null,
        @Query("platform") platform: Int = 2,
    ): TakeOrderResponse

    /**
     * Coordinates are Strings, so their decimal format is whatever the caller produces; "55.75" is
     * sent as is. The bare ApiResponse return means failures throw.
     */
    @POST("user/Location")
    suspend fun location(
        @Query("coords[lat]") lat: String,
        @Query("coords[lng]") lng: String,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * Needs did, status and both coordinates, all as Strings, and returns a Response wrapper.
     */
    @POST("order/ChangeDotStatus")
    suspend fun changeStatus(
        @Query("did") did: String,
        @Query("status") status: String,
        @Query("coords[lat]") lat: String,
        @Query("coords[lng]") lng: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * reason comes first and defaults to null, but orderId has no default. Callers that skip
     * reason must name orderId.
     */
    @POST("order/cancelOrder")
    suspend fun cancelOrder(
        @Query("reason") reason: String? = null,
        @Query("oid") orderId: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * orderId is sent under oid, and the reply is wrapped in Response.
     */
    @POST("order/getOrder")
    suspend fun getOrder(
        @Query("oid") orderId: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseOrder>

    /**
     * Sends phone and code together with the UserDevice block. There is no bare platform key, only
     * UserDevice[platform].
     */
    @POST("OrderForm/ConfirmRegistryCode")
    suspend fun confirmRegistryCode(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("UserDevice[versionOS]") versionOS: String = Build.VERSION.SDK_INT.toString(),
        @Query("UserDevice[brand]") brand: String = Build.BRAND.toString(),
        @Query("UserDevice[model]") model: String = Build.MODEL.toString(),
        @Query("UserDevice[versionApp]") versionApp: String = "557",
        @Query("UserDevice[platform]") platform: Int = 2,
    ): Response<ResponseConfirmRegisterCode>

    /**
     * Uses the same promocode key as validatePromo, but posts to referralProgram instead of
     * OrderForm.
     */
    @POST("referralProgram/setReferrer")
    suspend fun applyReferralCode(
        @Query("promocode") promoCode: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Sends only phone, with no platform key, and returns a raw body that the caller must parse
     * and close.
     */
    @POST("OrderForm/SendRegistryCode")
    suspend fun sendRegistryCode(
        @Query("phone") phone: String,
    ): ResponseBody

    /**
     * order_id is omitted when null, so one call shape serves both new orders and existing ones.
     */
    @POST("OrderForm/GetProps")
    suspend fun getPropsForOrderCreation(
        @Query("order_id") order_id: String? = null,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseGetProps>

    /**
     * Every order field comes from the map as separate query parameters. The raw body is left to
     * the caller.
     */
    @POST("OrderForm/CreateOrder")
    suspend fun createOrder(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Same map-based shape as createOrder, on the Edit path.
     */
    @POST("OrderForm/Edit")
    suspend fun editOrder(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Takes the same kind of field map as createOrder but returns a parsed ResponseCheckPrint.
     */
    @POST("OrderForm/GetCheckPrint")
    suspend fun getCheckPrint(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseCheckPrint>

    /**
     * Uses plain lat and lng keys, unlike the coords[lat] and coords[lng] form used by location
     * and getAvailableOrders.
     */
    @POST("OrderForm/GetAdresByCoord")
    suspend fun getAddressByCoordinates(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseAddressByCoordinates>

    /**
     * cityId defaults to an empty String, so the city_id key is sent on every request.
     */
    @POST("OrderForm/getAddress")
    suspend fun getAddressSuggestions(
        @Query("str_data") address: String,
        @Query("city_id") cityId: String = "",
        @Query("platform") platform: Int = 2,
    ): Response<ResponseLocationAnswer>

    /**
     * Takes the same field map as createOrder and returns the raw body for the caller to decode.
     */
    @POST("OrderForm/CheckValidate")
    suspend fun validateOrder(
        @QueryMap fields: Map<String, String>,
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Shares the promocode key with applyReferralCode.
     */
    @POST("OrderForm/CheckPromo")
    suspend fun validatePromo(
        @Query("promocode") promoCode: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Sends only platform and returns the raw body unparsed.
     */
    @POST("OrderForm/SberbankPay")
    suspend fun sendPaymentWithRegister(
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * id is a String, and the reply is a raw ResponseBody rather than a model.
     */
    @POST("duty/CancelDuty")
    suspend fun cancelDuty(
        @Query("id") id: String,
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Returns a Response wrapper, so HTTP errors come back as data.
     */
    @POST("duty/GetDuties")
    suspend fun getMyDuties(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseMyDuty>

    /**
     * date is sent as the caller formats it. Nothing here parses or checks it.
     */
    @POST("duty/GetTariffsByDate")
    suspend fun getTariffs(
        @Query("date") date: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseDutyTariff>

    /**
     * Lives under payment/ although it returns duty tariff data. The bare return means failures
     * throw.
     */
    @POST("payment/GetTarifMap")
    suspend fun getDutyTariff(
        @Query("platform") platform: Int = 2
    ): ResponseDutyTariffInHour

    /**
     * All three values are required Strings: the date, the tariff id and the start metro id.
     */
    @POST("duty/SignUpForDuty")
    suspend fun signUpForDuty(
        @Query("date") date: String,
        @Query("tariff_id") tariffId: String,
        @Query("start_metro_id") start_metro_id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a Response wrapper holding the metro list.
     */
    @POST("duty/GetStartMetroList")
    suspend fun getStartMetroList(
        @Query("platform") platform: Int = 2,
    ): Response<ResponseDutyMetroList>

    /**
     * Returns ResponseRendaVanList directly, so a failed status throws.
     */
    @POST("duty/routeList")
    suspend fun getRouteList(
        @Query("platform") platform: Int = 2,
    ): ResponseRendaVanList

    /**
     * Coordinates go under coords[lat] and coords[lng], as with location.
     */
    @POST("order/AvailableOrders")
    suspend fun getAvailableOrders(
        @Query("coords[lat]") lat: String,
        @Query("coords[lng]") lng: String,
        @Query("platform") platform: Int = 2,
    ): Response<AvailableOrderResponse>

    /**
     * inn is nullable but has no default, so the caller must pass it, and null omits it. The
     * parameter named int fills platform.
     */
    @POST("user/UpdateSelfEmployedData")
    suspend fun saveTalbeNex(
        @Query("inn") inn: String?,
        @Query("bik") bik: String,
        @Query("checking_acc") checkingAcc: String,
        @Query("platform") int: Int = 2,
    ): Response<ApiResponse>

    /**
     * The type String is the same key removeBankCard sends.
     */
    @POST("payment/getcards")
    suspend fun getCards(
        @Query("type") type: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseBankCards>

    /**
     * The map entries come first, then oid and platform.
     */
    @POST("order/returnItems")
    suspend fun returnItems(
        @QueryMap fields: Map<String, String>,
        @Query("oid") order_id: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Same path as returnItems, with one more key, lateReason.
     */
    @POST("order/returnItems")
    suspend fun returnItemsWithLate(
        @QueryMap fields: Map<String, String>,
        @Query("oid") order_id: String,
        @Query("lateReason") lateReason: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Needs both did and oid.
     */
    @POST("order/CancelReturnDot")
    suspend fun cancelReturnDot(
        @Query("did") did: String,
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * sum and cardId are omitted when null, while binding is always required.
     */
    @POST("payment/pay")
    suspend fun sendPayment(
        @Query("pay[sum]") sum: String? = null,
        @Query("pay[binding]") binding: String,
        @Query("pay[card_id]") cardId: String? = null,
        @Query("platform") platform: Int = 2,
    ): ResponseBody

    /**
     * Shares the type key with getCards. Its path starts with Payment, while getCards uses
     * payment.
     */
    @POST("Payment/DeleteCard")
    suspend fun removeBankCard(
        @Query("card_id") cardId: String,
        @Query("type") type: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * The cardId argument is sent under the key card.
     */
    @POST("payment/SelectRecurrentCard")
    suspend fun selectRecurrentCard(
        @Query("card") cardId: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * log_id has no default and is omitted when null. type is an Int.
     */
    @POST("payment/getHistoryPagination")
    suspend fun getHistoryPagination(
        @Query("type") type: Int,
        @Query("log_id") log_id: Int?,
        @Query("platform") platform: Int = 2,
    ): Response<DepositsArray>

    /**
     * Uses GET with did, and it pairs with getQrCodeStatus on the same did.
     */
    @GET("qrPayment/getQrCode")
    suspend fun getQrCode(
        @Query("did") did: String,
        @Query("platform") platform: Int = 2,
    ): ResponsePayBuQr

    /**
     * Returns the parsed status directly, so failures throw.
     */
    @GET("qrPayment/getQrCodeStatus")
    suspend fun getQrCodeStatus(
        @Query("did") did: String,
        @Query("platform") platform: Int = 2,
    ): ResponsePayQrStatus

    /**
     * The bare ApiResponse return means HTTP errors throw here.
     */
    @POST("order/addReasonLateOnDot")
    suspend fun sendLateReason(
        @Query("did") did: String,
        @Query("reason_late") reason_late: String,
        @Query("platform") platform: Int = 2,
    ): ApiResponse

    /**
     * Takes only platform and returns the promo code wrapped in Response.
     */
    @POST("user/getPromoCode")
    suspend fun getClientPromoCode(
        @Query("platform") platform: Int = 2,
    ): Response<ResponsePromoCode>

    /**
     * All three cashout values are Strings, so the caller formats the amount.
     */
    @POST("payment/cashOut")
    suspend fun cashOut(
        @Query("cashout[initial_value]") initialValue: String,
        @Query("cashout[type]") type: String,
        @Query("cashout[source_info]") sourceInfo: String,
        @Query("platform") platform: Int = 2,
    ): Response<ResponseCashOut>

    /**
     * Every setting is omitted when null except app_push, which defaults to "1".
     * setSettings(min_price = "300") sends settings[min_price]=300, settings[app_push]=1 and
     * platform=2.
     */
    @POST("user/setSettings")
    suspend fun setSettings(
        @Query("settings[order_hide_comission]") order_hide_comission: String? = null,
        @Query("settings[app_push_sound]") app_push_sound: String? = null,
        @Query("settings[app_push]") app_push: String? = "1",
        @Query("settings[app_push_vibro]") app_push_vibro: String? = null,
        @Query("settings[admin_push]") admin_push: String? = null,
        @Query("settings[min_price]") min_price: String? = null,
        @Query("settings[has_pesh]") has_pesh: String? = null,
        @Query("settings[has_auto]") has_auto: String? = null,
        @Query("settings[has_auto_middle]") has_auto_middle: String? = null,
        @Query("settings[has_auto_big]") has_auto_big: String? = null,
        @Query("settings[sort_type_order]") sort_type_order: String? = null,
        @Query("settings[order_day_visible]") order_day_visible: String? = null,
        @Query("settings[max_weight]") max_weight: String? = null,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * pid is sent as a String.
     */
    @POST("user/setPushDelivered")
    suspend fun sendPushInRest(
        @Query("pid") pid: String,
        @Query("platform") platform: Int = 2,
    ): Response<ApiResponse>

    /**
     * Returns a Response wrapper around the cashless data.
     */
    @POST("user/getCashless")
    suspend fun profileClientCash(
        @Query("platform") platform: Int = 2
    ): Response<ResponseClientCashless>

    /**
     * Uses GET, unlike applyReferralCode, which posts to the same controller.
     */
    @GET("referralProgram/getInfo")
    suspend fun getReferralProgram(
        @Query("platform") platform: Int = 2
    ): Response<CourierInviteFriendsResponse>

    /**
     * oid is a String, and the reply is wrapped in Response.
     */
    @POST("order/GetUntakenOrder")
    suspend fun getUntakenOrder(
        @Query("oid") oid: String,
        @Query("platform") platform: Int = 2
    ): Response<ResponseUntakenOrder>

    /**
     * Takes only platform and returns a Response wrapper.
     */
    @POST("user/getStats")
    suspend fun getUserStatistics(
        @Query("platform") platform: Int = 2
    ): Response<ResponseUserStats>

    /**
     * Reads text for the setting that sendAutoAssignment changes, and returns it as a wrapped
     * ApiResponse.
     */
    @POST("autowork/GetTextAutowork")
    suspend fun getAutoAssignment(
        @Query("platform") platform: Int = 2
    ): Response<ApiResponse>
}
