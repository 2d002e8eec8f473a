package androidx.databinding;

// What the Android build normally generates: the runtime refers to it and does not ship it.
public interface DataBindingComponent {
}
