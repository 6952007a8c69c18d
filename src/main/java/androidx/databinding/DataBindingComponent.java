package androidx.databinding;

/** Generated for the app module in a Gradle build; the app has no instance binding adapters. */
public interface DataBindingComponent {
}
