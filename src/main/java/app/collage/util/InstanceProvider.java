/*
 * Provider that returns the object given at construction on every get, null included.
 */
package app.collage.util;

public final class InstanceProvider implements Provider {

  public final Object instance;

  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return this.instance;
  }
}
