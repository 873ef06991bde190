package app.notifications

import javax.inject.Inject

/**
 * The notification service of a search screen's controller scope; ControllerModule binds it to
 * NotificationServiceImpl. Its callers use no member of it.
 */
interface NotificationService

class NotificationServiceImpl @Inject constructor() : NotificationService
