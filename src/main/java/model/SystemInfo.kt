package model

/**
 * The system information AerialSuspendLambda kind 17 loads and publishes for the settings.
 * Nothing here says what it holds.
 */
class SystemInfo
