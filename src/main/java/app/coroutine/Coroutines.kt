@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Hands the failure to this continuation first, then rethrows it so the caller also sees it.
 */
private fun Continuation<*>.resumeWithException(e: Throwable) {
    resumeWith(Result.failure(e))
    throw e
}

/**
 * Dispatches this continuation cancellably with [Unit]. A failure is reported to
 * [fatalCompletion] and then rethrown.
 */
public fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) {
    try {
        // Goes through the context's interceptor, so a dispatcher may run the resume elsewhere;
        // cancellation is checked before resuming.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWithException(e)
    }
}

/**
 * Creates a coroutine from [block] with [receiver] and dispatches its start cancellably.
 * A failure is reported to [completion] and then rethrown.
 */
public fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T, receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        // intercepted() wraps the new coroutine with the context's interceptor, so its first step
        // is dispatched rather than run inline.
        val startedCoroutine = block.createCoroutineUnintercepted(receiver, completion).intercepted()
        // resume with unit to start
        startedCoroutine.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // report the failure to completion, then rethrow
        completion.resumeWithException(e)
    }
