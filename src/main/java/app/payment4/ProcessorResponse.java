/*
 * Parses a JSON string into a type, a processor transaction id and optional FullTerms extended
 * data. Missing keys become empty strings, and extendedData stays null when the key is absent or
 * empty. Any parse failure escapes unchecked.
 */
package app.payment4;

import java.io.Serializable;

import org.json.JSONObject;

public class ProcessorResponse implements Serializable {
    private String type;
    private String processorTransactionId;
    private FullTerms extendedData;

    public ProcessorResponse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);

            this.type = json.optString("Type", "");
            this.processorTransactionId = json.optString("ProcessorTransactionId", "");

            String extendedDataString = json.optString("ExtendedData", "");
            if (extendedDataString != null && !extendedDataString.isEmpty()) {
                this.extendedData = new FullTerms(extendedDataString);
            }
        } catch (Throwable err) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, so the
            // original exception leaves the constructor.
            throw sneakyThrow(err);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
