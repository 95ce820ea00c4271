/*
 * Singleton entry point that forwards a config map to AdSettings.load. That method is
 * package-private, so configs reach AdSettings only through this class or the same package.
 */
package unnamed;

import java.util.Map;

/**
 * Applies the server's configs to the parts that read them in memory (AdSettings). Kotlin reaches
 * the static field as ConfigStore.instance.
 */
public class ConfigStore {

    public static final ConfigStore instance = new ConfigStore();

    private ConfigStore() {
    }

    /**
     * A null map (no configs kept) leaves the settings as they are.
     */
    public void saveConfigs(Map<String, String> configs) {
        if (configs != null) {
            AdSettings.INSTANCE.load(configs);
        }
    }
}
