/*
 * Serializable response that Gson reads from the keys message, is-success and pdf-html. Of these,
 * only the HTML string is exposed, through getPdfHtml.
 */
package rewards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PdfResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("is-success")
    private Boolean isSuccess;

    @SerializedName("pdf-html")
    private String pdfHtml;


    public final String getPdfHtml() {
        return this.pdfHtml;
    }

}
