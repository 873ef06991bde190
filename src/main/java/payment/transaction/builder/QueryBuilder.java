package payment.transaction.builder;

import com.global.api.entities.enums.d0_2;

public abstract class QueryBuilder<TResult> extends ApiRequestBuilder<TResult> {
    private d0_2 queryType;
    private Class<TResult> resultType;

    /**
     * The superclass constructor calls configureRules before queryType and resultType are
     * assigned, so rules cannot use them.
     */
    public QueryBuilder(d0_2 type, Class<TResult> resultType) {
        this.queryType = type;
        this.resultType = resultType;
    }

    public TResult executeWith(String configName) {
        super.executeWith(configName);
        gy.e_2 gateway = null;
        switch (this.queryType) {
            case FindBankPayment:
                yx.b_2.f().g(configName);
                break;
            default:
                gateway = yx.b_2.f().e(configName);
        }
        gy.f_2 gway = (gy.f_2)gateway;
        // resultType passed at construction is the class the gateway call returns.
        return gway.b(this, this.resultType);
    }

    public d0_2 getTransactionType() {
        return this.queryType;
    }
}
