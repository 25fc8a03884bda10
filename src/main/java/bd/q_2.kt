package bd

/**
 * P1, P2 and P3 appear only here; c_2 receives just R.
 */
interface q_2<P1, P2, P3, R> : Function<R>
