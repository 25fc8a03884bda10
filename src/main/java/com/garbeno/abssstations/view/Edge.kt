/*
 * Enum naming the two ends, START and END.
 */
package com.garbeno.abssstations.view

enum class Edge {
    START, END
}
