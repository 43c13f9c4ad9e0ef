package model

/**
 * One row of the book: a part, section, chapter or article by its level. time, section and html
 * are the names some screens read the id, the level and the body under.
 */
class Chunk(var id: Long = 0, var level: Int = 0, var title: String = "", var body: String = "") {
    var delta: String = ""
    var favorite: Int = 0

    val time: Long get() = id
    val section: Int get() = level
    val html: String get() = body
}
