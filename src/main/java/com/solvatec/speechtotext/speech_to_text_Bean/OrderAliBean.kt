/*
 * Holds an order info string and order number, both empty by default.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class OrderAliBean(
    val order_info: String = "",
    val order_no: String = ""
)
