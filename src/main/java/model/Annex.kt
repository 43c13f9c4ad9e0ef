package model

/**
 * An annex of the book; date is yyyyMMdd.
 */
class Annex(val id: Long, val title: String, val date: Int, val body: String = "")
