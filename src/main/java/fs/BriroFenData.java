package fs;

/** The fare selection data; module.TicketDetailsModule serves it as the fare selection presenter. */
public class BriroFenData implements BriroFenPresenter {
}
