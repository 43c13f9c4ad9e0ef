package util

object UrlUtils {

    /**
     * The number that ends a link's path, as 3 in "/subpath/3", or null when it ends otherwise.
     */
    fun parseId(url: String?): Long? = url?.trimEnd('/')?.substringAfterLast('/')?.toLongOrNull()
}
