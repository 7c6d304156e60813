// Stand-in for the data binding library's DataBindingComponent: a small working replacement in
// stubs/, written from the app's callers (not the real library). The app's binding adapters are
// static, so the component carries nothing.
package android.databinding;

public interface DataBindingComponent {
}
