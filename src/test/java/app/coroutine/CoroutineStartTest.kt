/*
 * Tests the coroutine start helpers startCoroutineCancellable, startCancellable and
 * startCoroutineUndispatched. A dispatcher queues blocks until the test runs them, and a
 * Completion only stores the final result. A cancellable start must go through the dispatcher and
 * finish only when the queue runs. When the dispatcher refuses, the same exception must reach the
 * completion and also be thrown to the caller. An undispatched start must run on the calling
 * thread with the completion's thread-local value installed, and remove it afterwards.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.createCoroutine

class CoroutineStartTest {

    /** Holds what is dispatched to it until the test runs it; or refuses it. */
    private class QueueDispatcher(val refuse: Boolean = false) : CoroutineDispatcher() {
        /**
         * Runs first-in first-out; runAll also runs blocks that earlier blocks enqueue, until the
         * queue is empty.
         */
        val queue = ArrayDeque<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            // Throwing before queueing is how the failure path of a cancellable start is reached.
            if (refuse) throw IllegalStateException("refused")
            queue.add(block)
        }
        fun runAll() { while (queue.isNotEmpty()) queue.removeFirst().run() }
    }

    /**
     * The context is the dispatcher or element under test. resumeWith only records, so result
     * stays null until the coroutine ends.
     */
    private class Completion<T>(override val context: CoroutineContext) : Continuation<T> {
        var result: Result<T>? = null
        override fun resumeWith(result: Result<T>) { this.result = result }
    }

    @Test
    fun cancellableStartRunsThroughTheDispatcher() {
        val dispatcher = QueueDispatcher()
        val completion = Completion<String>(dispatcher)
        startCoroutineCancellable<String, String>({ this + "!" }, "done", completion)
        // Null here proves that the start only queued work and ran nothing on the calling thread.
        assertEquals(null, completion.result)
        dispatcher.runAll()
        assertEquals("done!", completion.result?.getOrNull())

        val unit = Completion<Unit>(dispatcher)
        var ran = false
        val started: suspend () -> Unit = { ran = true }
        // createCoroutine gives an unstarted continuation, and startCancellable resumes it through
        // the dispatcher in unit's context.
        started.createCoroutine(unit).startCancellable(unit)
        dispatcher.runAll()
        assertTrue(ran && unit.result!!.isSuccess)
    }

    @Test
    fun aFailedStartIsReportedAndRethrown() {
        val completion = Completion<String>(QueueDispatcher(refuse = true))
        val thrown = assertThrows(Throwable::class.java) {
            // Any Throwable is accepted; the test only requires that it is the same object the
            // completion received.
            startCoroutineCancellable<String, String>({ this }, "x", completion)
        }
        assertSame(thrown, completion.result?.exceptionOrNull())
    }

    @Test
    fun undispatchedStartRunsHereWithTheCompletionsThreadContext() {
        val local = ThreadLocal<String>()
        val completion = Completion<String>(local.asContextElement("in coroutine"))
        val block: suspend String.() -> String = { this + local.get() }
        block.startCoroutineUndispatched("seen ", completion)
        assertEquals("seen in coroutine", completion.result?.getOrNull())
        // Once the start returns, the thread-local on this thread is null again, so the element's
        // value was set only while the block ran.
        assertEquals(null, local.get())

        val failing = Completion<String>(local.asContextElement("context"))
        val throwing: suspend String.() -> String = { throw IllegalArgumentException(this + local.get()) }
        // A block that throws reaches the completion as a failure, not as an exception from
        // startCoroutineUndispatched.
        throwing.startCoroutineUndispatched("failed in ", failing)
        assertEquals("failed in context", failing.result?.exceptionOrNull()?.message)
        assertEquals(null, local.get())
    }
}
