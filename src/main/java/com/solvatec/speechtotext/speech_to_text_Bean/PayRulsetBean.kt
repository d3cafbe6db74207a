/*
 * Pairs v_t with m_id; missing values default to 0 and empty.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class PayRulsetBean (
    val v_t: Long = 0,
    val m_id: String = "",
        )
