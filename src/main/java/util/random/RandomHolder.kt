package util.random

import java.util.Random

/**
 * One [Random] per thread, made on the thread's first read.
 */
internal class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
