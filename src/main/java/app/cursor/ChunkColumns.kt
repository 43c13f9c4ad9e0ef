/*
 * Column names, projections and index statements for a chunk table, held in a companion object so
 * they are used without an instance.
 */
package app.cursor

import android.provider.BaseColumns

class ChunkColumns : BaseColumns {

    companion object {
        const val _ID = BaseColumns._ID
        const val TITLE = "title"
        const val LEVEL = "level"
        const val DELTA = "delta"
        const val BODY = "body"
        const val IS_FAVORITE = "is_favorite"

        val idProjection = arrayOf(
            "_id"
        )
        val detailProjection = arrayOf(
            "_id",
            "level",
            "title",
            "title_num",
            "delta",
            "body",
            "is_favorite",
            "status"
        )
        /**
         * Same order as detailProjection with body_compress in place of body, so a cursor from
         * either has matching column indexes.
         */
        val detailCompressedProjection = arrayOf(
            "_id",
            "level",
            "title",
            "title_num",
            "delta",
            "body_compress",
            "is_favorite",
            "status"
        )
        val titleProjection = arrayOf(
            "_id",
            "title",
            "level"
        )
        /**
         * Keyed by docid rather than _id, unlike the public projections.
         */
        private val bodyProjection = arrayOf(
            "docid",
            "title",
            "body"
        )
        private val docidTitleProjection = arrayOf(
            "docid",
            "title"
        )
        /**
         * Omits title_num, body, is_favorite and status from the detail columns.
         */
        val deltaProjection = arrayOf(
            "_id",
            "level",
            "title",
            "delta"
        )

        /**
         * Indexes level, is_favorite and status each on its own, not as one composite index.
         */
        private val indexStatements = arrayOf(
            "CREATE INDEX index_chunk_level on chunk (level)",
            "CREATE INDEX index_chunk_is_favorite on chunk (is_favorite)",
            "CREATE INDEX index_chunk_status on chunk (status)"
        )
    }

}
