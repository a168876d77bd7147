package app.constraints2

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import logging.Logger.tagWithPrefix

internal val TAG: String = tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Reading this property completes the future. Only the first completing read returns true; later
 * reads return false.
 */
internal val SettableFuture<ListenableWorker.Result>.isFirstConstraintMet: Boolean
    get() {
        return hasFirstConstraint
    }

internal val SettableFuture<ListenableWorker.Result>.isSecondConstraintMet: Boolean
    get() {
        return hasSecondConstraint
    }

/**
 * Completes the future with the result from [ListenableWorker.Result.a].
 */
private val SettableFuture<ListenableWorker.Result>.hasFirstConstraint
    get() = set(ListenableWorker.Result.a())

/**
 * Completes the future with the result from [ListenableWorker.Result.b].
 */
private val SettableFuture<ListenableWorker.Result>.hasSecondConstraint
    get() = set(ListenableWorker.Result.b())
