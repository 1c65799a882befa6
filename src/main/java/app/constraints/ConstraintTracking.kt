package app.constraints

import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.o_2

/**
 * Internal, so other files in this module can log under the same WorkManager tag.
 */
internal val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

private fun SettableFuture<o_2.a_2>.setPrimaryResult(): Boolean = p(o_2.a_2.a())

private fun SettableFuture<o_2.a_2>.setSecondaryResult(): Boolean = p(o_2.a_2.b())
