/*
 * Checks Kotlin progressions: until leaves out 11, so step 3 gives 0, 3, 6, 9, and 5 downTo 0 step
 * 2 gives 5, 3, 1.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Test

class RangesTest {

    @Test
    fun untilDownToAndStepWalkTheirProgressions() {
        val up: IntProgression = 0 until 11 step 3
        assertEquals(listOf(0, 3, 6, 9), up.toList())
        assertEquals(listOf(5, 3, 1), (5 downTo 0 step 2).toList())
    }
}
