/*
 * Runs a report query. The ReportType given at construction picks the client: FindBankPayment uses
 * the open-banking client for the config name, and every other type uses the general gateway. The
 * result is what processReport returns for resultType.
 */
package payment.transaction.builder;

import com.global.api.ServicesContainer;
import com.global.api.entities.enums.ReportType;
import com.global.api.gateways.IReportingService;

public abstract class QueryBuilder<TResult> extends ApiRequestBuilder<TResult> {
    private ReportType queryType;
    private Class<TResult> resultType;

    public QueryBuilder(ReportType type, Class<TResult> resultType) {
        this.queryType = type;
        this.resultType = resultType;
    }

    public TResult executeWith(String configName) {
        // Validation runs first; its null return is ignored.
        super.executeWith(configName);
        Object gateway = null;
        switch (this.queryType) {
            case FindBankPayment:
                gateway = ServicesContainer.getInstance().getOpenBankingClient(configName);
                break;
            default:
                gateway = ServicesContainer.getInstance().getGateway(configName);
        }
        // The cast throws ClassCastException if the chosen object does not implement
        // IReportingService.
        IReportingService gway = (IReportingService)gateway;
        return gway.processReport(this, this.resultType);
    }

    public ReportType getTransactionType() {
        return this.queryType;
    }
}
