package app.data

import app.dao.TicketDao

/**
 * The support tickets kept on the device (the Ticket2 table).
 */
class TicketRepository(private val ticketDao: TicketDao)
