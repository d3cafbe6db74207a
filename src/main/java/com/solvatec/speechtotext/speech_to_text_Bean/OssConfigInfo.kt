/*
 * Holds an access key id, secret and security token together.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

data class OssConfigInfo(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
)
