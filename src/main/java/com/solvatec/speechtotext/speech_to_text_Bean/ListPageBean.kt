/*
 * Models one page of a paged file listing: page counters and first/last flags sit beside list,
 * which stays null until it is filled.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

class ListPageBean {
    var total = 0
    var pageNum = 0
    var pageSize = 0
    var pages = 0
    var isFirstPage = false
    var isLastPage = false
    var list: List<ListBean>? = null

    class ListBean {
        var memberId: String? = null
        var id: String? = null
        var fileType: String? = null
        var taskId: String? = null
        /**
         * taskStatus and objectName default to empty strings rather than null, unlike the other
         * text fields.
         */
        var taskStatus:String=""
        var fileUrl: String? = null
        var objectName: String=""
        var lastModified: Long = 0
        var size: Long = 0
        var duration: Long = 0
        var displayName: String? = null
        var localUrl: String? = null
        var appName: String? = null
    }
}
