package util.random

import java.util.Random

class ThreadRandomSource : RandomSource() {
    private val storage = RandomHolder()
    /**
     * Fetched from storage on each access.
     */
    override val random: Random
        get() = storage.get()
}
