package android.databinding;

/**
 * Written by the data binding compiler in a full build. No binding adapter here is an instance
 * method, so the component declares nothing.
 */
public interface DataBindingComponent {
}
