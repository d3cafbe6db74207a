package com.solvatec.speechtotext.speech_to_text_Bean

/**
 * ConfigMsg 中的用户部分
 */
class User
