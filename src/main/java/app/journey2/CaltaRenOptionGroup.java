package app.journey2;

import java.util.List;

/**
 * Holds outward and return CaltaRen options; either list stays null until its setter is called.
 */
public class CaltaRenOptionGroup extends OptionGroup {

    private List<CaltaRenOption> outwardOptions;
    private List<CaltaRenOption> returnOptions;

    public CaltaRenOptionGroup(int groupType) {
        this.groupType = groupType;
    }

    public List<CaltaRenOption> getOutwardOptions() {
        return outwardOptions;
    }

    public List<CaltaRenOption> getReturnOptions() {
        return returnOptions;
    }

    public void setOutwardOptions(final List<CaltaRenOption> options) {
        this.outwardOptions = options;
    }

    public void setReturnOptions(final List<CaltaRenOption> options) {
        this.returnOptions = options;
    }
}
