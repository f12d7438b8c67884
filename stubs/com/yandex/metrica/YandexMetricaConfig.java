/* Stand-in for the Yandex Metrica SDK (not served here): the activation config. */
package com.yandex.metrica;

public class YandexMetricaConfig {

    private YandexMetricaConfig() {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
