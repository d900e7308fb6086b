/*
 * A marker interface with no members.
 */
package app.feature.bridge

interface FeatureBridge
