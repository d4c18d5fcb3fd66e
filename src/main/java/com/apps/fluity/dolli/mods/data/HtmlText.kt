/*
 * Wraps a text field whose string is stored under the rendered key.
 */
package com.apps.fluity.dolli.mods.data

data class HtmlText(
    var rendered: String,
)
