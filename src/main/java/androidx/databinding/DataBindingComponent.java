package androidx.databinding;

/**
 * The per-app interface the data-binding compiler generates (empty here: the app's layouts use no
 * binding adapters that need an instance); the in-tree binding classes take it.
 */
public interface DataBindingComponent {
}
