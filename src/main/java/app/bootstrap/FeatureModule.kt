/*
 * Declares an empty marker interface, which ProfileFeature implements.
 */
package app.bootstrap

interface FeatureModule
