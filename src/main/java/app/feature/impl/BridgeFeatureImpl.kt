package app.feature.impl

import app.feature.bridge.FeatureBridge

/**
 * Implements FeatureBridge with an explicit empty constructor and no members of its own.
 */
class BridgeFeatureImpl : FeatureBridge {

    constructor()

}
