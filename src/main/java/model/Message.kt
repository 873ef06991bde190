package model

import java.util.Date

/**
 * One inbox message: a message without a url opens no detail screen, and a null isUnread counts
 * as read.
 */
data class Message(
    val id: String,
    val title: String?,
    val url: String?,
    val date: Date?,
    val isUnread: Boolean?,
    val category: MessageCategory?
)
