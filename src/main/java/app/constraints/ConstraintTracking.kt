/*
 * Defines a prefixed log tag and two private helpers that complete a worker-result future with
 * failure or with retry.
 */
package app.constraints

import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker

internal val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

private fun SettableFuture<ListenableWorker.Result>.setPrimaryResult(): Boolean = set(ListenableWorker.Result.failure())

private fun SettableFuture<ListenableWorker.Result>.setSecondaryResult(): Boolean = set(ListenableWorker.Result.retry())
