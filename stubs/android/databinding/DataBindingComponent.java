/*
 * Stand-in for the data binding runtime's DataBindingComponent (no registry serves that runtime).
 * The app supplies no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
