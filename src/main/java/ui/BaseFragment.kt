package ui

import androidx.fragment.app.Fragment
import app.media.LocalizedStrings

/**
 * Base of the main screens' fragments.
 */
abstract class BaseFragment : Fragment() {

    val resourceProvider: ResourceProvider = ResourceProvider()

    /**
     * The name the screen is known by; the class name unless a screen says otherwise.
     */
    open fun getScreenName(): String = javaClass.simpleName

    /**
     * The texts the fragments show, in the radio's language.
     */
    class ResourceProvider {
        fun getPlaybackErrorMessage(): String = LocalizedStrings.getInstance("").errorMessage()
    }
}
