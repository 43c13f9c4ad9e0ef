package app

/**
 * The name most screens give the application: the same class as [LawApplication].
 */
typealias BaseApp = LawApplication
