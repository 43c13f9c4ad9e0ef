/*
 * Calls Throwable.addSuppressed through reflection so a runtime lacking it skips the call instead
 * of failing.
 */
package app.billing.suppress

import java.lang.reflect.Method
import strategy.DefaultStrategy
import strategy.Strategy

/**
 * Adds suppressed exceptions through reflection, when the runtime offers the method.
 */
open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        MethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newStrategy(): Strategy = DefaultStrategy()

    /**
     * Looked up once on first access; a null method makes addSuppressed do nothing.
     */
    private object MethodCache {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
