/*
 * A Kotlin reflection declaration container that exposes the Java class it is built on.
 */
package cd

interface ClassBasedDeclarationContainer : kotlin.reflect.KDeclarationContainer {
    val jClass: Class<*>
}
