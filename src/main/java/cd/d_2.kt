package cd

interface d_2 : kotlin.reflect.KDeclarationContainer {
    /**
     * Returns the Java class this object is built on.
     */
    fun a(): Class<*>
}
