package app.faultreport;

import com.google.gson.annotations.SerializedName;

/**
 * Result from uploading a fault report file.
 */
public class FaultFileResponse {

    @SerializedName("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
