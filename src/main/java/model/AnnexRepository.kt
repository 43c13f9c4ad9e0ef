package model

import app.LawApplication

/**
 * The book's annexes, read through the app's database helper.
 */
class AnnexRepository(private val app: LawApplication) {

    fun getAnnex(id: Long): Annex? = app.getDbHelper().getAnnexById(id)

    /** "useful" or "essential", newest first. */
    fun getAnnexes(type: String): ArrayList<Annex> = app.getDbHelper().getAnnexList(type)
}
