package util.random

import java.util.Random

/**
 * A source of random numbers backed by a [java.util.Random].
 */
abstract class RandomSource {
    abstract val random: Random
}
