package androidx.databinding;

/**
 * The app's binding component: it would hand out the instances of non-static binding adapters.
 * The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
