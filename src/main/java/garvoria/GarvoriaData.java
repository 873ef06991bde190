/*
 * Both Data fields and the token start non-null, so the getters return a value even before
 * anything fills them.
 */
package garvoria;

/**
 * Reply of the OAuth token refresh: the new access token, which the backend sends under "data"
 * (read on refresh) or "result" (read when a failed call is retried).
 */
public class GarvoriaData {
    private Data data = new Data();
    private Data result = new Data();

    public Data getData() { return data; }

    public Data getResult() { return result; }

    public static class Data {
        private String accessToken = "";

        public String getAccessToken() { return accessToken; }
    }
}
