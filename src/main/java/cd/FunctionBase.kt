package cd

/**
 * A function type that also reports how many parameters it takes.
 */
interface FunctionBase<out R> : Function<R> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
