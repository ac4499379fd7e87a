/*
 * Configuration base type; its own toString returns an empty string.
 */
package com.jalbebex.device.configuration;

/**
 * Configuration base class
 */
public class Configuration {

    @Override
    public String toString() {
        return "";
    }
}
