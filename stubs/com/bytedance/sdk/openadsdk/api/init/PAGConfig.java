/* Stand-in for Pangle's PAGConfig (stubs/, not the SDK): the app id and icon. */
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
  final String appId;

  private PAGConfig(String appId) {
    this.appId = appId;
  }

  public static final class Builder {
    private String appId;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder appIcon(int icon) {
      return this;
    }

    public PAGConfig build() {
      return new PAGConfig(appId);
    }
  }
}
