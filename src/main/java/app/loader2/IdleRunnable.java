/*
 * A Runnable whose run method does nothing at all.
 */
package app.loader2;

class IdleRunnable implements Runnable {
    @Override
    public void run() {
    }
}
