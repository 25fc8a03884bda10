package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.RandomSource

internal class RandomProvider : RandomSource() {

    /**
     * The [ThreadLocalRandom] of the current thread.
     *
     * Example:
     * ```
     * val randomNumber = RandomProvider().random.nextLong()
     * ```
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

}
