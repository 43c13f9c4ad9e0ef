/*
 * Builds and reads an SQLite book database that is copied out of a zipped book stream. On
 * construction the helper copies the file when it is absent. Otherwise it compares the file's
 * stored user version with bookVersion, and if the file is older it recopies it while carrying
 * favourite ids over. The query methods then read the chunk table as a tree of levels, where each
 * level's ids fall inside fixed per-level spans. Other methods read the chunk_fts full-text table
 * and the annex table, turning rows into Chunk and Annex objects. Bodies come from a gzip blob or
 * from plain text, depending on isBookOpened.
 */
package app.cursor

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.LawApplication
import app.billing.GzipUtil
import model.Annex
import model.Chunk
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Passes bookVersion as the helper version, so the helper's own opens compare the file against it.
 * LoggingCursorFactory(true) is supplied as the cursor factory for queries made through this
 * helper.
 */
class ChunkDatabaseHelper(private val app: LawApplication) : SQLiteOpenHelper(
    app, LawApplication.databaseName, LoggingCursorFactory(true), LawApplication.bookVersion
) {

    companion object {
        private val tag = ChunkDatabaseHelper::class.java.simpleName
    }

    /**
     * Runs the copy-or-upgrade check during construction, so the file is in place before any query
     * method is called. If the copy fails, the Error thrown by prepareDatabase escapes from the
     * constructor.
     */
    init {
        checkDatabaseExists(false)
    }

    /**
     * Collects ids of rows with status 0 and is_favorite 1, for checkAndUpgrade to carry over a
     * recopy. Returns an empty list when no rows match.
     */
    private fun getFavoriteIds(): ArrayList<Long> {
        val db = readableDatabase
        val result = arrayListOf<Long>()
        val cursor = db.query(
            "chunk",
            ChunkColumns.idProjection,
            "status=? AND is_favorite=? ",
            arrayOf("0", "1"),
            null, null, null
        )
        cursor?.use {
            val nameIndex = cursor.getColumnIndex(ChunkColumns._ID)
            while (cursor.moveToNext()) {
                result.add(cursor.getLong(nameIndex))
            }
        }
        return result
    }

    /**
     * Limits _id to [bookStartId, bookStartId + levelSpans[1]). For example, bookStartId 5000 with
     * levelSpans[1] = 1000 gives "_id>=5000 AND _id<6000". Without key 1 the window is one id wide.
     * It is null when bookStartId is 0 or less, so callers add no clause.
     */
    private fun getBookRangeClause(): String? {
        return if (app.bookStartId > 0) {
            val lt = app.bookStartId + (LawApplication.levelSpans[1] ?: 1L)
            val gt = app.bookStartId
            "${ChunkColumns._ID}>=${gt} AND ${ChunkColumns._ID}<${lt}"
        } else null
    }

    /**
     * Looks in sqlite_master for any entry whose tbl_name equals the given name and returns true
     * when at least one row comes back. The cursor is closed on both paths.
     */
    private fun tableExists(tableName: String): Boolean {
        val query =
            "select DISTINCT tbl_name from sqlite_master where tbl_name = '$tableName'"
        val cursor = readableDatabase.rawQuery(query, null)
        if (cursor.count > 0) {
            cursor.close()
            return true
        }
        cursor.close()
        return false
    }

    /**
     * When the stored version is lower than bookVersion, favourite ids are read first because
     * prepareDatabase replaces the whole file. They are then written back into the fresh copy. A
     * file that cannot be opened is only logged and left as it is.
     */
    private fun checkAndUpgrade() {
        Log.e(tag, "checkAndUpgrade()")
        var favorites = arrayListOf<Long>()
        try {
            // Opens the file directly rather than through readableDatabase, so db.version is the
            // value stored in the file. The helper's own open would run the empty onUpgrade and
            // then record bookVersion before the comparison could be made.
            val db = SQLiteDatabase.openDatabase(app.databaseFilePath, null, SQLiteDatabase.OPEN_READWRITE) ?: return

            val version = LawApplication.bookVersion
            Log.e(tag, "VERSIONS(new|curr): $version === ${db.version}")

            if (version > db.version) {
                Log.e(tag, "DB to UPDATE on version: $version")

                try {
                    // If reading favourites fails, for example because an old file lacks a column,
                    // favorites stays empty and the recopy still goes ahead.
                    favorites = getFavoriteIds()
                } catch (e: android.database.sqlite.SQLiteException) {
                    Log.e(tag, "checkUpgrade problem with Favoirtes " + e.message)
                }

                // Closed before the copy so that this separate handle is not left open on a file
                // that is about to be overwritten.
                db.close()
                prepareDatabase()

                if (favorites.size > 0) {
                    updateFavorites(favorites)
                }
            } else {
                db.close()
            }
        } catch (e: android.database.sqlite.SQLiteCantOpenDatabaseException) {
            Log.e(tag, "checkAndUpgrade SQLiteCantOpenDatabaseException for update ")
        }

    }

    @Throws(IOException::class)
    private fun copyFromZipFile() {
        Log.e(tag, "copyFromZipFile()")
        val myInput = app.openBookStream()
        val dir = File(app.databaseFilePath)
        // make sure the folders exist, then clear the target path
        dir.mkdirs()
        if (dir.exists()) {
            dir.delete()
        }

        val myOutput = FileOutputStream(dir.absolutePath)
        val zis = ZipInputStream(BufferedInputStream(myInput))

        try {
            //get the zipped file list entry
            var ze = zis.nextEntry
            // Every entry is written to the same output one after another, so the target holds
            // their bytes back to back. A zip with a single entry yields that entry unchanged.
            while (ze != null) {

                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var length = zis.read(buffer)
                while (length != -1) {
                    baos.write(buffer, 0, length)
                    myOutput.write(baos.toByteArray())
                    baos.reset()
                    length = zis.read(buffer)
                }
                ze = zis.nextEntry
            }
        } catch (e: IOException) {
            Log.e(tag, "copyFromZipFile() error: " + e.message)
            // The partial file is no book: it is removed and prepareDatabase reports the failure.
            dir.delete()
            throw e
        } finally {
            zis.close()
            myOutput.flush()
            myOutput.close()
            myInput.close()
        }

    }

    /**
     * Closes both helper handles before the file is overwritten, opening them first if they are
     * not yet open. An IOException from the copy becomes an Error, so callers such as the
     * constructor fail hard when the book cannot be extracted.
     */
    private fun prepareDatabase() {
        readableDatabase.close()
        writableDatabase.close()
        try {
            copyFromZipFile()
            Log.e(tag, "checkDataBaseExists->copyFromZipFile")
        } catch (e: IOException) {
            Log.e(tag, "checkDataBaseExists() -> copyFromZipFile() error: " + e.message)
            throw Error("Error copying database", e)
        }
    }

    /**
     * When isBookOpened is true, reads the gzip blob in body_compress and decompresses it with
     * GzipUtil. Otherwise it reads the plain body column. A missing column, a null blob, or a body
     * not stored as text all give an empty string.
     */
    private fun readBody(cursor: Cursor): String {
        return if (LawApplication.isBookOpened) {
            val nameIndex = cursor.getColumnIndex("body_compress")
            if (nameIndex > 0) {
                cursor.getBlob(nameIndex)?.let {
                    GzipUtil.decompress(it)
                } ?: ""
            } else ""
        } else {
            val nameIndex = cursor.getColumnIndex("body")
            if (nameIndex > 0 && cursor.getType(nameIndex) == Cursor.FIELD_TYPE_STRING) {
                cursor.getString(nameIndex)
            } else ""
        }
    }


    /**
     * Returns children of chunkCurr: rows at the next level whose _id lies from chunkCurr.id to
     * chunkCurr.id + getLevelSpan(level), both ends included by BETWEEN. For example, id 3000,
     * level 1 and getLevelSpan(1) = 1000 give level-2 rows 3000..4000. A first-level call queries
     * level pageLevel, using the span of pageLevel - 1.
     */
    fun getChunksInRange(chunkCurr: Chunk, isFirstLevel: Boolean): ArrayList<Chunk> {
        val db = readableDatabase
        val cursor: Cursor?
        val result = ArrayList<Chunk>()
        //build query
        val selectionArgs = arrayListOf<String?>()
        // First-level calls fetch titles only. Deeper calls also fetch the body, compressed or
        // plain according to isBookOpened.
        val projection = if (isFirstLevel) {
            ChunkColumns.titleProjection
        } else if (LawApplication.isBookOpened) {
            ChunkColumns.detailCompressedProjection
        } else ChunkColumns.detailProjection

        //start and stop
        val nextLevel = if (isFirstLevel) LawApplication.pageLevel else chunkCurr.level + 1
        val level = if (isFirstLevel) nextLevel - 1 else chunkCurr.level
        val delta = LawApplication.getLevelSpan(level)
        // The upper bound is inclusive under BETWEEN, so a row whose id equals chunkCurr.id +
        // delta is returned too.
        val stop = chunkCurr.id + delta

        val sQuery = "level=? AND _id BETWEEN ? AND ?"
        selectionArgs.add("${nextLevel}")
        selectionArgs.add("${chunkCurr.id}")
        selectionArgs.add("${stop}")
        cursor = db.query(
            "chunk",
            projection,
            sQuery,
            selectionArgs.toTypedArray(),
            null,
            null,
            ChunkColumns._ID + " ASC"
        )
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(ChunkColumns._ID)
            val columnTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
            val columnLevel = cursor.getColumnIndex(ChunkColumns.LEVEL)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnIndexId)
                val level = cursor.getInt(columnLevel)
                val title = cursor.getString(columnTitle)
                result.add(Chunk(id, level, title, readBody(cursor)))
            }
        }
        return result
    }

    /**
     * Builds a Chunk from the row the caller has already positioned the cursor on. Title, level
     * and delta are set only when the column holds the expected type, so null values keep the
     * Chunk defaults. The body always goes through readBody.
     */
    fun cursorToChunk(cursor: Cursor): Chunk {
        val columnIndexId = cursor.getColumnIndex(ChunkColumns._ID)
        val columnTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
        val columnLevel = cursor.getColumnIndex(ChunkColumns.LEVEL)
        val columnDelta = cursor.getColumnIndex(ChunkColumns.DELTA)

        val chunk = Chunk(cursor.getLong(columnIndexId))
        if (cursor.getType(columnTitle) == Cursor.FIELD_TYPE_STRING) {
            chunk.title = cursor.getString(columnTitle)
        }
        if (cursor.getType(columnLevel) == Cursor.FIELD_TYPE_INTEGER) {
            chunk.level = cursor.getInt(columnLevel)
        }
        if (cursor.getType(columnDelta) == Cursor.FIELD_TYPE_STRING) {
            chunk.delta = cursor.getString(columnDelta)
        }
        chunk.body = readBody(cursor)
        return chunk
    }

    /**
     * Returns rows at chunkCurr's level. When that level is a visible-id level, or its parent span
     * is 1, the whole level is returned. Otherwise only rows inside the parent's span are
     * returned; for example, id 3456 with getLevelSpan(level - 1) = 100 gives _id BETWEEN 3400 AND
     * 3500. Each result's body field holds the delta column, not the text body.
     */
    fun getChunkSiblings(chunkCurr: Chunk): ArrayList<Chunk> {
        val db = readableDatabase
        val result = arrayListOf<Chunk>()
        //build query
        val selectionArgs = arrayListOf<String?>()
        var sQuery = ""

        val levelCurr = chunkCurr.level
        val delta = LawApplication.getLevelSpan(levelCurr - 1)
        if (LawApplication.isVisibleId(chunkCurr.level) || delta == 1L) {
            sQuery += "level=? "
            selectionArgs.add(chunkCurr.level.toString())
        } else {
            val start = (chunkCurr.id / delta) * delta
            val stop = (chunkCurr.id / delta + 1) * delta
            sQuery += " level=? AND _id BETWEEN ? AND ? "
            selectionArgs.add(chunkCurr.level.toString())
            selectionArgs.add(start.toString())
            selectionArgs.add(stop.toString())
        }

        // only favorites
        if (LawApplication.currentMode == 1) {
            sQuery += " AND is_favorite=1 "
        }

        // The book window is joined with AND. sQuery already holds the level clause here, so the
        // separator is always added.
        getBookRangeClause()?.let {
            sQuery += if (sQuery.isNotEmpty()) " AND " else ""
            sQuery += it
        }

        val cursor = db.query(
            "chunk",
            ChunkColumns.deltaProjection,
            sQuery,
            selectionArgs.toTypedArray(),
            null,
            null,
            ChunkColumns._ID + " ASC"
        )
        //get data
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(ChunkColumns._ID)
            val columnTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
            val columnLevel = cursor.getColumnIndex(ChunkColumns.LEVEL)
            val columnDelta = cursor.getColumnIndex(ChunkColumns.DELTA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnIndexId)
                val level = cursor.getInt(columnLevel)
                val title = cursor.getString(columnTitle)
                val body = cursor.getString(columnDelta) ?: ""
                result.add(Chunk(id, level, title, body))
            }
        }

        return result
    }


    /**
     * Turns the cursor from queryChunksByLevel into Chunks and closes it through use. Title, level
     * and delta are copied only when they have the expected type, and each body goes through
     * readBody.
     */
    fun getChunksByLevel(level: Int, isFavorite: Boolean): ArrayList<Chunk> {
        val result = arrayListOf<Chunk>()
        val cursor = queryChunksByLevel(level, isFavorite)
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(ChunkColumns._ID)
            val columnTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
            val columnLevel = cursor.getColumnIndex(ChunkColumns.LEVEL)
            val columnDetail = cursor.getColumnIndex(ChunkColumns.DELTA)
            while (cursor.moveToNext()) {
                val chunk = Chunk(cursor.getLong(columnIndexId))
                if (cursor.getType(columnTitle) == Cursor.FIELD_TYPE_STRING) {
                    chunk.title = cursor.getString(columnTitle)
                }
                if (cursor.getType(columnLevel) == Cursor.FIELD_TYPE_INTEGER) {
                    chunk.level = cursor.getInt(columnLevel)
                }
                if (cursor.getType(columnDetail) == Cursor.FIELD_TYPE_STRING) {
                    chunk.delta = cursor.getString(columnDetail)
                }
                chunk.body = readBody(cursor)
                result.add(chunk)
            }
        }
        return result
    }

    /**
     * Full-text search over title and body with a trailing prefix wildcard. Quotes are doubled and
     * the text is lowercased in currentLocale. Leading '-' is stripped so the term does not start
     * with an FTS operator, so " -Tax " becomes "tax*". At most 100 rows come back, ordered by the
     * first 24 characters of offsets() and then docid. Matches are wrapped in [ ] by snippet(),
     * and every result gets level pageLevel.
     */
    fun searchChunks(search: String): ArrayList<Chunk> {
        val db = readableDatabase
        val result = ArrayList<Chunk>()

        var searchRequest = search.trim().replace("'", "''").replace("\"", "\"\"")
            .lowercase(LawApplication.currentLocale)
        searchRequest += "*"
        // strip leading minus signs
        while (searchRequest.startsWith("-")) {
            searchRequest = searchRequest.drop(1)
        }

        // Each term is scoped to a column, so the request "tax*" becomes the MATCH text title:tax*
        // OR body:tax*.
        val selectionArgs =
            arrayOf("title:" + searchRequest + " OR body:" + searchRequest)
        val projection =
            arrayOf("docid AS " + ChunkColumns._ID + ", " + ChunkColumns.TITLE, "snippet(chunk_fts, '[', ']', '...') AS " + ChunkColumns.BODY)

        var selection = "chunk_fts MATCH ?"
        // Any book window is appended with AND after the MATCH clause, narrowing hits to the
        // current book.
        getBookRangeClause()?.let {
            selection += if (selection.isNotEmpty()) " AND " else ""
            selection += it
        }

        val cursor = db.query(
            "chunk_fts", projection, selection, selectionArgs,
            null, null, "substr(OFFSETS(chunk_fts), 0 , 24), docid ASC LIMIT 100"
        )
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(ChunkColumns._ID)
            val columnTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
            val columnBody = cursor.getColumnIndex(ChunkColumns.BODY)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnIndexId)
                val level = LawApplication.pageLevel
                val title: String = cursor.getString(columnTitle)
                val body: String = cursor.getString(columnBody)
                result.add(Chunk(id, level, title, body))
            }
        }
        return result
    }


    /**
     * Levels below 2 have no parent. The parent id is the child id rounded down to the parent
     * span. For example, id 3456 at level 3 with getLevelSpan(2) = 100 gives parent 3400. The
     * parent is loaded with the delta projection only.
     */
    fun getParentChunk(childChunk: Chunk): Chunk? {
        if (childChunk.level < 2) return null
        val delta = LawApplication.getLevelSpan(childChunk.level - 1)
        val parentId = (childChunk.id / delta) * delta

        return getChunkById(parentId, true)
    }

    /**
     * The given level is mapped through bookSections, defaulting to pageLevel. When the mapped
     * level is pageLevel, only the delta projection is fetched. Level 1 keeps only favourites, and
     * the book range applies only when isFavorite is true. The caller must close the returned
     * cursor.
     */
    fun queryChunksByLevel(level: Int, isFavorite: Boolean): Cursor {
        val db = readableDatabase
        //build query
        val selectionArgs = arrayListOf<String?>()

        // Levels missing from bookSections fall back to pageLevel, which also selects the lighter
        // delta projection.
        val nextLevel = LawApplication.bookSections.getOrDefault(level, LawApplication.pageLevel)
        val projection = if (nextLevel == LawApplication.pageLevel) {
            ChunkColumns.deltaProjection
        } else if (LawApplication.isBookOpened) {
            ChunkColumns.detailCompressedProjection
        } else ChunkColumns.detailProjection

        var selection = "level=? "
        selectionArgs.add("${nextLevel}")

        // only favorites
        if (level == 1) {
            selection += " AND is_favorite=? "
            selectionArgs.add("1")
        }

        if (isFavorite) {
            getBookRangeClause()?.let {
                selection += " AND $it"
            }
        }

        //cursor query
        return db.query(
            "chunk",
            projection,
            selection,
            selectionArgs.toTypedArray(),
            null,
            null,
            ChunkColumns._ID + " ASC"
        )
    }


    /**
     * Updates chunk favorites data
     */
    fun updateChunkFavorite(chunk: Chunk) {
        // Writes chunk.favorite into is_favorite for the row with chunk.id. A database error is
        // only logged, so the caller gets no sign that the change was not stored.
        val values = ContentValues()
        values.put(ChunkColumns.IS_FAVORITE, chunk.favorite)
        val db = writableDatabase
        try {
            db.update("chunk", values, ChunkColumns._ID + "=" + chunk.id, null)
        } catch (e: android.database.sqlite.SQLiteException) {
            Log.e(tag, "updateChunkFavorite: SQLiteException ${e.message}")
        }
    }

    /**
     * Sets is_favorite to 1 for every listed id in one UPDATE, with the ids joined into an IN
     * list; for example, [12, 40] gives _id IN (12,40). An empty list does nothing. Ids that have
     * no row in the new file simply match nothing, and errors are only logged.
     */
    fun updateFavorites(favorites: ArrayList<Long>) {
        if (favorites.isNotEmpty()) {
            val ids = favorites.joinToString(",")
            val values = ContentValues()
            values.put(ChunkColumns.IS_FAVORITE, 1)
            val db = writableDatabase
            try {
                db.update(
                    "chunk",
                    values,
                    "${ChunkColumns._ID} IN ($ids)",
                    null
                )
            } catch (e: android.database.sqlite.SQLiteException) {
                Log.e(tag, "updateQuoteFavorites: SQLiteException ${e.message}")
            }
        }
    }

    /**
     * Copies the book when the path is missing, is not a regular file, or deleteOld is true.
     * Otherwise it runs the version check, which may recopy the file.
     */
    fun checkDatabaseExists(deleteOld: Boolean) {
        Log.e(tag, "checkDataBaseExists")
        val dbFile = File(app.databaseFilePath)

        if (!dbFile.exists() || !dbFile.isFile || deleteOld) {
            prepareDatabase()
        } else {
            checkAndUpgrade()
        }
    }

    /**
     * Check database state
     */
    fun checkDatabaseIntegrity(): Boolean {
        Log.e(tag, "checkDataBaseIntegrity")
        if (!File(app.databaseFilePath).exists()) {
            return false
        }
        val checkDb: SQLiteDatabase? = readableDatabase
        if (checkDb == null) {
            return false
        }

        if (LawApplication.isAnnexEnabled && !tableExists("annex")) return false

        if (!tableExists("chunk") || getChunkById(0) == null) {
            return false
        }

        return true
    }

    /**
     * Free space is counted in whole MiB, rounded down, so 52,428,800 bytes gives 50. Below
     * minFreeSpace it returns false, and a NullPointerException counts as enough space.
     */
    fun hasFreeSpace():Boolean {
        Log.e(tag, "---checkFreeSpace---")
        try {
            val freeSpace = File(app.databaseFilePath).freeSpace / (1024 * 1024)
            if (freeSpace < LawApplication.minFreeSpace) {
                return false
            }
        } catch (e: NullPointerException) {
            Log.e(tag, "---checkFreeSpace NullPointerException: " + e.message)
        }

        return true
    }

    /**
     * Loads one annex row with its body, using only the first row of the result. Returns null when
     * no row has that id.
     */
    fun getAnnexById(id: Long, isFull: Boolean = false): Annex? {
        val db = readableDatabase
        var item: Annex? = null
        val cursor = db.query(
            "annex",
            AnnexColumns.detailProjection,
            AnnexColumns._ID + "=?",
            arrayOf(id.toString()),
            null,
            null,
            null
        )
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(AnnexColumns._ID)
            val columnTitle = cursor.getColumnIndex(AnnexColumns.TITLE)
            val columnDate = cursor.getColumnIndex(AnnexColumns.CREATE_DATE)
            val columnDetail = cursor.getColumnIndex(AnnexColumns.BODY)

            item = if (cursor.moveToFirst()) {
                Annex(
                    cursor.getLong(columnIndexId),
                    cursor.getString(columnTitle),
                    cursor.getInt(columnDate),
                    cursor.getString(columnDetail)
                )
            } else {
                null
            }
        }
        return item
    }


    /**
     * Get list
     */
    fun getAnnexList(type: String): ArrayList<Annex> {
        val db = readableDatabase
        val result = arrayListOf<Annex>()

        val selection = if (type == "useful") {
            "is_useful=? "
        } else {
            "is_essential=? "
        }
        val selectionArgs = arrayOf("1")
        val orderBy = AnnexColumns.CREATE_DATE + " DESC, " + AnnexColumns._ID + " DESC"
        val cursor = db.query(
            "annex",
            AnnexColumns.summaryProjection,
            selection,
            selectionArgs,
            null,
            null,
            orderBy
        )
        cursor?.use {
            val columnIndexId = cursor.getColumnIndex(AnnexColumns._ID)
            val columnTitle = cursor.getColumnIndex(AnnexColumns.TITLE)
            val columnDate = cursor.getColumnIndex(AnnexColumns.CREATE_DATE)
            while (cursor.moveToNext()) {
                result.add(
                    Annex(
                        cursor.getLong(columnIndexId),
                        cursor.getString(columnTitle),
                        cursor.getInt(columnDate),
                    )
                )
            }
        }
        return result
    }


    /** ------------------DatabaseHelper ------------------ */
    override fun onCreate(db: SQLiteDatabase) {
        Log.e(tag, "onCreate!!!")
    }

    /**
     * Left empty because newer versions are handled by checkAndUpgrade recopying the file. After
     * this returns, SQLiteOpenHelper records newVersion in the open file itself.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.e(tag, "onUpgrade update from  $oldVersion to $newVersion")
        return
    }


    /**
     * Loads one chunk by id and returns null when no row matches. isOnlyDetail selects the delta
     * projection, which getParentChunk relies on. Otherwise the full body projection is chosen
     * according to isBookOpened.
     */
    fun getChunkById(id: Long, isOnlyDetail: Boolean = false): Chunk? {
        val db = readableDatabase
        var chunk: Chunk? = null

        val projection = if (isOnlyDetail) {
            ChunkColumns.deltaProjection
        } else if (LawApplication.isBookOpened) {
            ChunkColumns.detailCompressedProjection
        } else ChunkColumns.detailProjection

        val cursor = db.query(
            "chunk",
            projection,
            ChunkColumns._ID + "=?",
            arrayOf(id.toString()),
            null,
            null,
            null
        )
        cursor?.use {
            val nameIndexId = cursor.getColumnIndex(ChunkColumns._ID)
            val nameIndexLevel = cursor.getColumnIndex(ChunkColumns.LEVEL)
            val nameIndexTitle = cursor.getColumnIndex(ChunkColumns.TITLE)
            val nameIndexFavorite = cursor.getColumnIndex(ChunkColumns.IS_FAVORITE)

            if (cursor.moveToFirst()) {
                chunk = Chunk(
                    cursor.getLong(nameIndexId),
                    cursor.getInt(nameIndexLevel),
                    cursor.getString(nameIndexTitle)
                )
                // favorite is read only when the is_favorite column is found at an index above 0.
                // Otherwise it keeps the Chunk default.
                if (nameIndexFavorite > 0) {
                    chunk!!.favorite = cursor.getInt(nameIndexFavorite)
                }
                chunk!!.body = readBody(cursor)
            }
        }
        return chunk
    }



}
