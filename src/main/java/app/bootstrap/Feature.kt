/*
 * Declares an empty marker interface, which AppInitializer implements.
 */
package app.bootstrap

interface Feature
