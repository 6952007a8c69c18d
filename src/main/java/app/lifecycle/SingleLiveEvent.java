package app.lifecycle;

import androidx.lifecycle.l;
import androidx.lifecycle.r;
import androidx.lifecycle.s;

/**
 * Hands only non-null values to the observer and clears the value after each
 * delivery.
 */
public class SingleLiveEvent<T> extends r<T> {
  @Override
  public void i(l owner, final s<? super T> observer) {
    h();
    super.i(owner, new s<T>() {
      @Override
      public void d(T t) {
        if (t == null) {
          return;
        }
        observer.d(t);
        // Resetting to null means any redelivery of the stored value hits the null check above and
        // is dropped.
        SingleLiveEvent.this.p(null);
      }
    });
  }

  public void setEvent(T event) {
    p(event);
  }
}
