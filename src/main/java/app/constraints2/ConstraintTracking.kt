/*
 * Extension properties on a worker's result future whose getters complete that future: reading
 * isFirstConstraintMet sets a failure result, and reading isSecondConstraintMet sets a retry
 * result. Each returns the Boolean from set, which is true only if this read is the one that
 * completed the future.
 */
package app.constraints2

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger.tagWithPrefix

internal val TAG: String = tagWithPrefix("ConstraintTrkngWrkr")

internal val SettableFuture<ListenableWorker.Result>.isFirstConstraintMet: Boolean
    get() {
        return hasFirstConstraint
    }

internal val SettableFuture<ListenableWorker.Result>.isSecondConstraintMet: Boolean
    get() {
        return hasSecondConstraint
    }

/**
 * Completes the future with the result from [ListenableWorker.Result.failure].
 */
private val SettableFuture<ListenableWorker.Result>.hasFirstConstraint
    get() = set(ListenableWorker.Result.failure())

/**
 * Completes the future with the result from [ListenableWorker.Result.retry].
 */
private val SettableFuture<ListenableWorker.Result>.hasSecondConstraint
    get() = set(ListenableWorker.Result.retry())
