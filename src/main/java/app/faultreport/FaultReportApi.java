package app.faultreport;

import bc0.l_2;
import bc0.o_2;
import bc0.q_2;

import p90.c0_2;
import p90.y_2;

/**
 * Multipart endpoint for adding a file to a customer fault report.
 */
public interface FaultReportApi {

    @l_2
    @o_2("/FaultReporter/customerfaults/addFile")
    io.reactivex.o_2<FaultFileResponse> uploadFaultFile(@q_2 y_2.c_2 imagePart, @q_2("name") c0_2 nameBody);

}
