package com.kuaishou.android.security.ku;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Plugin config file of the security SDK (init.config / update.config): a properties file with the config id, the
 * default plugin, the plugin for each interface ("plugin.<interface>") and the custom native lib (libName,
 * libVersion).
 */
public class PluginConfig {

    private final Properties properties;

    private PluginConfig(Properties properties) {
        this.properties = properties;
    }

    /** The config read from the file, or null when it is missing or unreadable. */
    @Nullable
    public static PluginConfig load(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
            return new PluginConfig(properties);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public Long getConfigId() {
        try {
            return Long.parseLong(properties.getProperty("configId", "0").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getDefaultPlugin() {
        return properties.getProperty("defaultPlugin");
    }

    public String getPluginFor(String interfaceName) {
        return properties.getProperty("plugin." + interfaceName);
    }

    public String getLibName() {
        return properties.getProperty("libName");
    }

    public int getLibVersion() {
        try {
            return Integer.parseInt(properties.getProperty("libVersion", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
