package cd

interface d_2 : hd.c_2 {
    /**
     * Returns the Java class this object is built on.
     */
    fun a(): Class<*>
}
