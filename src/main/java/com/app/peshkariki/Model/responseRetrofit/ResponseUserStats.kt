/*
 * Gson reply body for user statistics, grouping nested stats, referral totals, lists and top
 * couriers with the shared success, message and code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.RenriToResponse
import com.app.peshkariki.Model.Stats
import com.app.peshkariki.Model.StatsLists
import com.app.peshkariki.Model.StatsTotal
import com.google.gson.annotations.SerializedName

/**
 * stats, referrals, lists and topCourier have no defaults, so direct construction must supply all
 * four.
 */
data class ResponseUserStats(
    @SerializedName("stats")
    var stats: Stats,
    @SerializedName("referrals")
    var referrals: StatsTotal,
    @SerializedName("lists")
    var lists: StatsLists,
    @SerializedName("topCourier")
    var topCourier:List<RenriToResponse>,
    @SerializedName("success")var status:Boolean=false,
    @SerializedName("message")var message:String?=null,
    @SerializedName("code")var code:Int?=0,
    @SerializedName("error_code")var errorCode:Int?=0
)
