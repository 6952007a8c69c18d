package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Hands only non-null values to the observer and clears the value after each
 * delivery.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    hasActiveObservers();
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(T t) {
        if (t == null) {
          return;
        }
        observer.onChanged(t);
        // Resetting to null means any redelivery of the stored value hits the null check above and
        // is dropped.
        SingleLiveEvent.this.setValue(null);
      }
    });
  }

  public void setEvent(T event) {
    setValue(event);
  }
}
