package regions;

import java.util.List;

/**
 * Response of bus/regions: the list of regions under "data".
 */
public class BusRegionsResult {

    private List<BusRegion> data;

    public List<BusRegion> getData() {
        return data;
    }
}
