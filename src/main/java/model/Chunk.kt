package model

/**
 * One row of the book: a part, section, chapter or article by its level.
 */
class Chunk(var id: Long = 0, var level: Int = 0, var title: String = "", var body: String = "") {
    var delta: String = ""
    var favorite: Int = 0
}
