package app.identity

/**
 * Number of steps of the identification form the mode opens (personal info, passport, photos,
 * address, other fields: steps 0 to 4), shown by the step boxes of each screen.
 */
fun IdentityMode.getStepCount(): Int = 5
