/*
 * Defines a Room table row that holds account, profile, duty, premium and server settings, with a
 * Kotlin default on every column so an empty instance can be built and stored.
 */
package com.app.peshkariki.Model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Settings(
    @PrimaryKey
    var sid: Int = 1,
    var token: String = "",
    var id: String = "",
    var type: String = "1",
    var avatar: String = "",
    var email: String = "",
    var legalEntityType: Int = 0,
    var fio: String = "",
    @ColumnInfo(name = "rating", defaultValue = "")
    var rating: String = "",
    var phone: String = "",
    var city_string: String = "",
    var balance: String = "",
    var bonus_acc: String = "0",
    var onDuty: Int = 0,
    var dutyEnabled: Int = 0,
    var dutySoon: Int = 0,
    var dutyCanBeEnabled: Int = 0,
    var crmVisible: Boolean = false,
    var isCrm: Boolean = false,
    var infoTime: String = "",
    @ColumnInfo(defaultValue = "")
    var notificationBalanceTime: String = "",
    var city: String = "1",
    var selfEmployed: Int = 0,
    var needEditCheckOnline: Int = 0,
    var verified: Int = 0,
    var latitude: String = "",
    var longitude: String = "",
    var autoWork: Int = 0,
    var autoWorkEnabled: Int = 0,
    var premium: Int = 0,
    var premiumState: Int = 0,
    var orderHideComission: Boolean = false,
    var apiUrl: String = "https://delivery.example/eApis/app/",
    var lastAppVersion: String = "",
    var fnsStatus: Int = 0,
)
