/*
 * Carries one entry's name, type, title, url, imageUrl list and isThird value.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class All_Bean(
    val imageUrl: List<String>,
    val isThird: Int,
    val name: String,
    val type: String,
    val title: String,
    val url: String
)
