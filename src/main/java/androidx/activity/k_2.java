/*
 * Abstract base holding an enabled flag, a list of Cancellable handles that b() cancels together,
 * and an optional consumer told of each change made through c(boolean).
 */
package androidx.activity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class k_2 {
  public CopyOnWriteArrayList<Cancellable> b;
  public boolean a;
  public androidx.core.util.Consumer<Boolean> c;

  public k_2(boolean enabled) {
    super();
    this.b = new CopyOnWriteArrayList<>();
    this.a = enabled;
  }

  public abstract void a();

  public final void b() {
    // The list is copy-on-write, so the loop walks a snapshot and a cancel that changes the list
    // does not disturb it.
    Iterator<Cancellable> iterator = this.b.iterator();
    while (iterator.hasNext()) {
      iterator.next().cancel();
    }
  }

  public final void c(boolean enabled) {
    this.a = enabled;
    androidx.core.util.Consumer<Boolean> consumer = this.c;
    if (consumer != null) {
      consumer.accept(Boolean.valueOf(enabled));
    }
  }
}
