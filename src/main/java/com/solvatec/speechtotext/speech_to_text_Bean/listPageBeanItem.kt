package com.solvatec.speechtotext.speech_to_text_Bean

/**
 * Only taskStatus is var, so it can change in place while every other field stays fixed;
 * createTimestamp, updateTimestamp and taskStatus are Any, so readers must check their type.
 */
data class listPageBeanItem(
    //应用名。
    val appName: String,
    //创建时间戳，表示任务创建的时间戳。
    val createTimestamp: Any,
    //显示的文件名。
    val displayName: String,
    //文件持续时间，表示音频或视频的时长。
    val duration: Long,
    //文件类型。
    val fileType: String,
    //文件的下载 URL。
    val fileUrl: String,
    //ID，表示这个项目的唯一标识符。
    val id: Int,
    //最后修改时间戳，表示文件的最后修改时间。
    val lastModified: Long,
    //文件在本地的路径
    val localUrl: String,
    //成员 ID。
    val memberId: String,
    //存储对象名。
    val objectName: String,
    //文件大小。
    val size: Long,
    //任务 ID，表示与音频或视频相关的任务的唯一标识符。
    val taskId: String,
    // 转写任务状态
   var taskStatus: Any,
    //更新时间戳
    val updateTimestamp:Any
)
