package androidx.databinding;

/**
 * The component interface that a data-binding build generates; these layouts use no binding
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
