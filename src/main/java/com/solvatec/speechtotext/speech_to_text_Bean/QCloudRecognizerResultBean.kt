/*
 * Holds one mutable text string, the only property of this data class.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class QCloudRecognizerResultBean(var text: String)
