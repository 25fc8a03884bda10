/*
 * A declaration container known only by its Java class, for use where Kotlin reflection is
 * missing: reading members throws KotlinReflectionNotSupportedError, and toString names the class
 * with that note.
 */
package cd

class PackageReference(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    /**
     * Equality and hash use only the class; moduleName is ignored.
     */
    override fun equals(other: Any?)
            : Boolean = other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
