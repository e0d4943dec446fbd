/* Stand-in for the data-binding runtime's DataBindingComponent (not served): the app's bindings use no adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
