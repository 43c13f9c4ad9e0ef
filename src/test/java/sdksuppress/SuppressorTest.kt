/*
 * Checks that ThrowableSuppressor and JdkThrowableSuppressor each attach the given exception to
 * the cause's suppressed list, and that each returns a DefaultStrategy from newStrategy.
 */
package sdksuppress

import app.billing.suppress.ThrowableSuppressor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import strategy.DefaultStrategy

class SuppressorTest {

    @Test
    fun bothSuppressorsAddTheExceptionToTheCause() {
        for (suppressor in listOf(ThrowableSuppressor(), JdkThrowableSuppressor())) {
            val cause = IllegalStateException("cause")
            val exception = RuntimeException("suppressed")
            suppressor.addSuppressed(cause, exception)
            // assertArrayEquals requires exactly one suppressed exception, the one passed in; a
            // fresh cause per loop keeps the two suppressors apart.
            assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
            assertTrue(suppressor.newStrategy() is DefaultStrategy)
        }
    }
}
