package com.android.car.internal;

/**
 * Feature flags for the car service.
 */
public class FeatureConfiguration {
    /**
     * The default value of feature flags.
     */
    public static final boolean DEFAULT = false;

    /**
     * Whether to enable product configuration info.
     */
    public static final boolean ENABLE_PRODUCT_CONFIGURATION_INFO = DEFAULT;
}
