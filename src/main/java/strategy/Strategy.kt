package strategy

/**
 * What ThrowableSuppressor.newStrategy hands out.
 */
interface Strategy
