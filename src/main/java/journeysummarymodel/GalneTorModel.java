package journeysummarymodel;

/** The journey summary screen's model: the screen takes its journey from its start call, so it holds no state of its own. */
public class GalneTorModel {
}
