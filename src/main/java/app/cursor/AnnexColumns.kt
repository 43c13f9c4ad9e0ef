/*
 * Column names, projections and index statements for an annex table, held in a singleton object.
 */
package app.cursor

import android.provider.BaseColumns

object AnnexColumns : BaseColumns {
    const val _ID = BaseColumns._ID
    const val TITLE = "title"
    const val BODY = "body"
    const val CREATE_DATE = "create_date"

    val detailProjection = arrayOf(
        "_id",
        "is_essential",
        "is_useful",
        "create_date",
        "title",
        "body"
    )
    /**
     * A subset of detailProjection without is_useful and body, so column positions differ between
     * the two projections.
     */
    val summaryProjection = arrayOf(
        "_id",
        "is_essential",
        "create_date",
        "title"
    )
    /**
     * Each statement indexes one annex column on its own.
     */
    private val indexStatements = arrayOf(
        "CREATE INDEX index_annex_is_essential on annex (is_essential)",
        "CREATE INDEX index_annex_is_useful on annex (is_useful)",
        "CREATE INDEX index_annex_create_date on annex (create_date)"
    )
}
