package app.notifications

import app.notification.model.NotificationItem

/** The news notifications loaded so far, in the server's order. */
data class NotificationsState(val items: List<NotificationItem> = emptyList())
