package com.solvatec.speechtotext.speech_to_text_Bean

// creatTaskBean 对应创建任务的响应体结构。
data class creatTaskBean(
    //可能包含错误代码，具体类型待定义。
    val error_code: Any,
    //可能包含错误信息。
    val error_msg: Any,
    //请求标识ID。
    val id: Int,
    //日志ID。
    val log_id: String,
    //任务ID，这是一个字符串，用于唯一标识一个创建的任务。
    val task_id: String,
    //任务状态
    val task_status: String
)
