package bd

/**
 * P1, P2 and P3 appear only here; Function receives just R.
 */
interface Function3<P1, P2, P3, R> : Function<R>
