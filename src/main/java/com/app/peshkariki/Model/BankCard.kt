/*
 * Bank card that is both a Room table row and a Gson object, and its column and JSON names differ.
 * For example, the JSON key mask fills numberCard, and sum fills balanceCard as a Long.
 */
package com.app.peshkariki.Model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The JSON id doubles as the primary key. isChecked has no SerializedName, so Gson reads it under
 * its own field name. Room saves it in the column inChecked, and it defaults to false.
 */
@Entity(tableName = "BankCard")
data class BankCard(
        @PrimaryKey
        @ColumnInfo(name = "id")
        @SerializedName("id")
        val id: Int,
        @ColumnInfo(name = "numberCard")
        @SerializedName("mask")
        val numberCard: String,
        @ColumnInfo(name = "paySistemCard")
        @SerializedName("type")
        val paySistemCard: String,
        @ColumnInfo(name = "balanceCard")
        @SerializedName("sum")
        val balanceCard: Long,
        @ColumnInfo(name = "issuer")
        @SerializedName("issuer")
        val issuer: String,
        @ColumnInfo(name = "selectedAutoPay")
        @SerializedName("selected_auto_pay")
        val selectedAutoPay: Int,
        @ColumnInfo(name = "inChecked")
        var isChecked: Boolean = false
)
