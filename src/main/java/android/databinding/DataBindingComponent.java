package android.databinding;

/**
 * The data binding compiler's per-app component type. The app has no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
