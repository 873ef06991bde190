package host

/** The activity that hosts the route details screen. */
interface HostActivity
