/*
 * Stand-in for the androidx data-binding runtime (not served by the registry): the component
 * interface that generated bindings take. This project's bindings use no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
