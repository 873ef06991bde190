/*
 * Chooses the string resource for a ticket's trip content from its ticket type and season period.
 */
package app.tickets.fttresources;

import com.firstgreatwestern.R;

import app.cytania.SeasonPeriod;
import app.cytania.TicketType2;

public final class FttTicketResourceMapper {
    public static final int getContentResource(SeasonPeriod period, TicketType2 ticketType) {
        return FttTicketResourceMapper.resolveContent(period, ticketType);
    }

    private static final int resolveContent(SeasonPeriod seasonPeriod, TicketType2 ticketType){
        // Ticket type is checked first, so SEASON_FLEXI wins over any period; for example,
        // SEASON_FLEXI with SEASON_MONTHLY gives the flexi text. Otherwise weekly, monthly and
        // annual each get their own text, and any other period, null included, falls to the
        // general content.
        return ticketType == TicketType2.SEASON_FLEXI ?
                R.string.fttTicket_your_trip_season_flexi_content :
                seasonPeriod == SeasonPeriod.SEASON_WEEKLY ?
                        R.string.fttTicket_your_trip_weekly_season_content :
                        seasonPeriod == SeasonPeriod.SEASON_MONTHLY ?
                                R.string.fttTicket_your_trip_monthly_season_content :
                                seasonPeriod == SeasonPeriod.SEASON_ANNUAL ?
                                        R.string.fttTicket_your_trip_annual_season_content :
                                        R.string.fttTicket_your_trip_content;
    }
}
