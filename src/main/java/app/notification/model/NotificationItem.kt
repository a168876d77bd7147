package app.notification.model

import app.list.Identifiable

/**
 * One news notification as the list shows it (title, text, date and an optional link); id is the
 * server's notification id, also the paging and deletion key.
 */
data class NotificationItem(
    override val id: String,
    val title: String,
    val message: String,
    val createdDate: String,
    val link: String?
) : Identifiable
