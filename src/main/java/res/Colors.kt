package res

/**
 * Colour resources read by name outside a layout.
 */
object Colors {
    val searchHighlight = R.color.search_highlight
}
