package app.faultreport;

import c30.c_2;

/**
 * Result from uploading a fault report file.
 */
public class FaultFileResponse {

    @c_2("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
