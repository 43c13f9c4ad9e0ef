/*
 * Wraps the default SharedPreferences in typed getters and setters that tolerate a missing store.
 * The store sits in a companion field shared by every instance, so one instance must be built with
 * a context before any read or write has effect.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferencesStore(context: Context) {

    /**
     * Only the first instance's context sets the shared field; contexts passed later are ignored.
     */
    init {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getBoolean(name: String, defaultValue: Boolean): Boolean? {
        var returnValue = false
        try {
            returnValue = if (prefs != null) prefs!!.getBoolean(name, defaultValue) else false
        } catch (e: Exception) {
        }

        return returnValue
    }

    fun getInt(name: String, defaultValue: Int): Int {
        // Keeps defaultValue when the store is absent or the read throws, for example when the key
        // holds a value of another type.
        var returnValue = defaultValue
        try {
            if (prefs != null)
                returnValue = prefs!!.getInt(name, defaultValue)
        } catch (e: Exception) {
        }

        return returnValue
    }

    fun getLong(name: String, defaultValue: Long): Long {
        var returnValue = defaultValue
        try {
            if (prefs != null)
                returnValue = prefs!!.getLong(name, defaultValue)
        } catch (e: Exception) {
        }

        return returnValue
    }

    /**
     * apply() updates the in-memory store at once and writes to disk in the background, so no
     * success flag is returned.
     */
    fun putBoolean(name: String, value: Boolean) {
        val editor = if (prefs != null) prefs!!.edit() else null
        if (editor != null)
            editor.putBoolean(name, value).apply()
    }

    fun putInt(name: String, value: Int) {
        val editor = if (prefs != null) prefs!!.edit() else null
        if (editor != null)
            editor.putInt(name, value).apply()
    }

    fun putLong(name: String, value: Long) {
        val editor = if (prefs != null) prefs!!.edit() else null
        if (editor != null)
            editor.putLong(name, value).apply()
    }

    companion object {

        private var prefs: SharedPreferences? = null
    }
}
