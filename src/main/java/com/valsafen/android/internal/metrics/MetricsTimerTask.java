/*
 * One polling tick: asks the collector for metrics with no callback, so the result is only stored.
 */
package com.valsafen.android.internal.metrics;

import java.util.TimerTask;

class MetricsTimerTask extends TimerTask {

    final MetricsCollector collector;

    MetricsTimerTask(MetricsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.fetchMetrics(null);
    }
}
