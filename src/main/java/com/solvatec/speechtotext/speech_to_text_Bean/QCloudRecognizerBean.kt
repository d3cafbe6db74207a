/*
 * Holds a recognition response: code, message, request id, audio duration and results.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class QCloudRecognizerBean(
        var code :Int,
        var message : String,
        var request_id : String,
        var audio_duration : Int ,
        var flash_result : List<QCloudRecognizerResultBean>
)
