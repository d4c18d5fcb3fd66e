/*
 * One mod parsed by Gson, where two JSON keys map to shorter property names.
 */
package com.apps.fluity.dolli.mods.data

import com.google.gson.annotations.SerializedName

data class Mod(
    val id: Int,
    val title: HtmlText,
    var content: HtmlText,
    @SerializedName("jetpack_featured_media_url")
    val media:String,
    @SerializedName("meta_box")
    val metaBox: Downloads,
)
