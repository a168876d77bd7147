// Stand-in for AppMetrica's YandexMetricaConfig (the analytics service can't be reached here): the
// API key and the crash-reporting switch. Members the app calls only.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    final String apiKey;
    final boolean crashReporting;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        crashReporting = builder.crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean crashReporting = true;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
