/*
 * Retrofit declaration of the multipart POST that sends a fault report file together with a name
 * text part and emits the parsed file id response.
 */
package app.faultreport;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FaultReportApi {

    @Multipart
    @POST("/FaultReporter/customerfaults/addFile")
    Observable<FaultFileResponse> uploadFaultFile(@Part MultipartBody.Part imagePart, @Part("name") RequestBody nameBody);

}
