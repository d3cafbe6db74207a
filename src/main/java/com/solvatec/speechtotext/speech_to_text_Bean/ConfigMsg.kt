/*
 * Pairs a Config with a User in one value.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class ConfigMsg(val config: Config,val user: User)
