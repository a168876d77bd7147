/*
 * Converts between API integers and LocalMonetaryOperation, with 0 as NONE, 1 as GET_CASH and 2 as
 * BUY_OUT. @file:JvmName names the Java class that holds these functions.
 */
@file:JvmName("MonetaryOperationKt")

package com.app.peshkariki.Fragment.ordercreation.entities

/**
 * Any other integer, such as 3, throws IllegalArgumentException.
 */
fun toLocalMonetaryOperation(monetaryOperation: Int): LocalMonetaryOperation =
    when (monetaryOperation) {
        0 -> LocalMonetaryOperation.NONE
        1 -> LocalMonetaryOperation.GET_CASH
        2 -> LocalMonetaryOperation.BUY_OUT
        else -> throw IllegalArgumentException("Wrong monetary operation type: $monetaryOperation")
    }

/**
 * The when covers every enum constant, so it needs no else branch.
 */
fun LocalMonetaryOperation.toApiInteger(): Int =
    when (this) {
        LocalMonetaryOperation.NONE -> 0
        LocalMonetaryOperation.GET_CASH -> 1
        LocalMonetaryOperation.BUY_OUT -> 2
    }

/**
 * Uses the same table as the Int version, applied to value, and unknown values also throw.
 */
fun MonetaryOperation.toLocalMonetaryOperation(): LocalMonetaryOperation =
    when (value) {
        0 -> LocalMonetaryOperation.NONE
        1 -> LocalMonetaryOperation.GET_CASH
        2 -> LocalMonetaryOperation.BUY_OUT
        else -> throw IllegalArgumentException("Wrong monetary operation type: $value")
    }
