/*
 * One downloadable file entry, with its name, title and download URL.
 */
package com.apps.fluity.dolli.mods.data

data class ModFile(
    val name : String,
    val title :String,
    val url :String
)
