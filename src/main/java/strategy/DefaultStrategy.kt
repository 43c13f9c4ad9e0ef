/*
 * Implements the empty Strategy interface with no body, so its instances hold no state.
 */
package strategy

class DefaultStrategy : Strategy
