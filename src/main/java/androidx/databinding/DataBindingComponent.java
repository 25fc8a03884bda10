package androidx.databinding;

/**
 * The component the data-binding compiler generates for each app. No binding here uses an
 * instance binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
