package com.garbeno.abssstations.view

import java.util.Random

// Shows a random VU level and reschedules itself.
internal class LevelRefresher(private val topBarView: TopBarView) : Runnable {

    override fun run() {
        // The bound is exclusive, so 1 + 100 yields levels 0 to 100 inclusive.
        val newRandomLevel = Random().nextInt(1 + 100)
        topBarView.vuView?.setLevel(newRandomLevel)
        // Reposts itself on every run, using the view's current delay each time.
        topBarView.vuHandler.postDelayed(this, topBarView.delayMillis)
    }
}
