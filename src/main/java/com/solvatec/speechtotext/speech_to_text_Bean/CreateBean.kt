/*
 * Holds a task response; each field defaults to empty or zero, so missing values still construct.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class CreateBean(
    var error_code: String? = "",
    var error_msg: String? = "",
    var log_id: String? = "",
    var task_id: String? = "",
    var message: String? = "",
    var code: Int = 0,
    var task_status: String? = ""
)
