package tracking;

/** Something that reports its own screen view when shown. */
public interface Trackable {
    void track();
}
