package app.feature.impl

import app.feature.bridge.FeatureBridge

/**
 * Implements FeatureBridge with no members of its own.
 */
class BridgeFeatureImpl : FeatureBridge
