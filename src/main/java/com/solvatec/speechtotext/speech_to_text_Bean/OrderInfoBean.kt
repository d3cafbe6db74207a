/*
 * Pairs an optional OrderInfoItemBean with an optional order number, both null by default.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class OrderInfoBean(
    val order_info: OrderInfoItemBean? = null,
    val order_no: String? = null
)
