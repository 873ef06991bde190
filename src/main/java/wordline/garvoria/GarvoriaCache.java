package wordline.garvoria;

import com.selridex.app.model.braroza.Garvoria;

import java.util.ArrayList;

public final class GarvoriaCache {
    public static final GarvoriaCache INSTANCE = new GarvoriaCache();
    /**
     * Static list shared by every caller; getBraroza returns this live list, not a copy, so
     * changes are seen everywhere.
     */
    private static ArrayList<Garvoria> braroza = new ArrayList();
    public static final int MAX_SIZE = 8;

    private GarvoriaCache() {
    }

    public final ArrayList<Garvoria> getBraroza() {
        return this.braroza;
    }
}
