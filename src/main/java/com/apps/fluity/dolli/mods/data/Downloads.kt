/*
 * Holds the list of downloadable files nested under a mod's meta box.
 */
package com.apps.fluity.dolli.mods.data

data class Downloads(
    val download_files: List<ModFile>,
)
