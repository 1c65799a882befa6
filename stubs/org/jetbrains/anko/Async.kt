// Stand-in for org.jetbrains.anko:anko-commons (not served by the registry): doAsync, which runs a
// block away from the calling thread.
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: T.() -> Unit): Future<*> = backgroundExecutor.submit { task() }
