package cd

class l_2(private val jClass: Class<*>, private val moduleName: String) : d_2 {
    override fun a(): Class<*> = jClass

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    /**
     * Equality and hash use only the class; moduleName is ignored.
     */
    override fun equals(other: Any?)
            : Boolean = other is l_2 && a() == other.a()

    override fun hashCode(): Int = a().hashCode()

    override fun toString(): String = "${a()} (Kotlin reflection is not available)"
}
