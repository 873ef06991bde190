package app.rail.net;

/**
 * The rail API as ServiceModule.createRailApi builds it from the Retrofit builder; its callers use
 * it wherever FirstGroupApi2 is wanted.
 */
public interface RailApi extends FirstGroupApi2 {
}
