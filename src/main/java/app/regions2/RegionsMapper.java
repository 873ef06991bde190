/*
 * Turns a BusRegionsResult into a list of Region, one per data entry and in the same order, each
 * built from the entry's attribute name and its id. Empty data yields an empty list.
 */
package app.regions2;

import io.reactivex.functions.Function;

import com.selridex.app.model.regions.Region;

import java.util.ArrayList;
import java.util.List;

import regions.BusRegion;
import regions.BusRegionsResult;

public class RegionsMapper implements Function<BusRegionsResult, List<Region>> {
    @Override
    public List<Region> apply(BusRegionsResult response) {
        List<Region> mappedRegions = new ArrayList<>();

        for (BusRegion region : response.getData())
        {
            mappedRegions.add(new Region(region.getAttributes().getName(), region.getId()));
        }

        return mappedRegions;
    }
}
