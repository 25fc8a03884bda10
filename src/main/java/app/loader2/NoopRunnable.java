/*
 * Runnable with an empty run method; running it has no effect.
 */
package app.loader2;

class NoopRunnable implements Runnable {
    @Override
    public void run() {

    }
}
