/*
 * Marks one throwable as suppressed by another through a reflectively found Throwable method, and
 * supplies ThreadRandomSource as the default RandomSource; subclasses may override either.
 */
package util

import java.lang.reflect.Method
import util.random.RandomSource
import util.random.ThreadRandomSource

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The cause receives exception as its suppressed entry. The lookup runs once, when
        // SuppressionMethods is first used.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDefault(): RandomSource {
        return ThreadRandomSource()
    }

    // Looked up reflectively, so a missing method on the running platform just yields null
    private object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
