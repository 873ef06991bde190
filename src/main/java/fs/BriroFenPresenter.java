package fs;

/** The fare selection presenter that module.TicketDetailsModule hands out. */
public interface BriroFenPresenter {
}
