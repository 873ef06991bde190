package regions;

/**
 * One region of the bus/regions response: its id and, under "attributes", its name.
 */
public class BusRegion {

    private String id;
    private Attributes attributes;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;

        public String getName() {
            return name;
        }
    }
}
