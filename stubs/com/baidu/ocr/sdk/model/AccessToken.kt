// Stand-in for Baidu's OCR SDK token model (com.baidu.ocr.sdk.model.AccessToken), not served here.
package com.baidu.ocr.sdk.model

class AccessToken(val accessToken: String)
