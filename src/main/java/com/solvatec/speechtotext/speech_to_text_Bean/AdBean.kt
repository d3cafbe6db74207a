/*
 * Holds one ad entry's title, content text and open flag.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class AdBean(
    var ad_title: String? = "",
    val ad_content: String ="",
    var isOpen: Boolean? = false
)
