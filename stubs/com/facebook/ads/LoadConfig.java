/* Stand-in for Audience Network's load-config builders (stubs/, not the SDK): they carry the listener. */
package com.facebook.ads;

public final class LoadConfig<L extends AdListener> {
  final L listener;

  private LoadConfig(L listener) {
    this.listener = listener;
  }

  public static final class Builder<L extends AdListener> {
    private L listener;

    public Builder<L> withAdListener(L listener) {
      this.listener = listener;
      return this;
    }

    public LoadConfig<L> build() {
      return new LoadConfig<>(listener);
    }
  }
}
