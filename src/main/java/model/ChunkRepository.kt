package model

import android.database.Cursor
import app.LawApplication

/**
 * The book's chunks, read and saved through the app's database helper.
 */
class ChunkRepository(private val app: LawApplication) {

    fun getChunk(id: Long): Chunk? = app.getDbHelper().getChunkById(id)

    fun getParent(chunk: Chunk): Chunk? = app.getDbHelper().getParentChunk(chunk)

    /** The chunks of the next level within the chunk's id span. */
    fun getChildren(chunk: Chunk): ArrayList<Chunk> = app.getDbHelper().getChunksInRange(chunk, false)

    /** The articles that follow the chunk directly. */
    fun getChunksAfter(chunk: Chunk): ArrayList<Chunk> = app.getDbHelper().getChunksInRange(chunk, true)

    fun search(query: String): ArrayList<Chunk> = app.getDbHelper().searchChunks(query)

    fun fromCursor(cursor: Cursor): Chunk = app.getDbHelper().cursorToChunk(cursor)

    /** The rows of a list mode (currentMode); favourites (1) keep to the book range. */
    fun getCursor(mode: Int): Cursor = app.getDbHelper().queryChunksByLevel(mode, mode == 1)

    fun updateChunk(chunk: Chunk) = app.getDbHelper().updateChunkFavorite(chunk)
}
