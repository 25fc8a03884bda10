/*
 * Small Fragment helpers: a factory built on ServiceLocator, a configuration-change check and a
 * cast of the host activity to BaseActivity.
 */
package app.ui.ext

import androidx.fragment.app.Fragment
import app.attrs.ServiceLocator
import app.attrs.ViewModelFactory
import ui.BaseActivity

fun createViewModelFactory(): ViewModelFactory {
    return ViewModelFactory(ServiceLocator)
}

val Fragment.isConfigurationChanging
    get() = try {
        requireActivity().isChangingConfigurations
    } catch (e: Exception) {
        // requireActivity throws while the fragment is detached, so that case reads as not
        // changing.
        false
    }

val Fragment.requireBaseActivity get() = activity as BaseActivity
