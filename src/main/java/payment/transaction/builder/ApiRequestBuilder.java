/*
 * Base for request builders: execute uses the config name default, and executeWith validates the
 * builder, returning null at this level.
 */
package payment.transaction.builder;

import com.global.api.builders.validations.Validations;

public abstract class ApiRequestBuilder<TResult> {
    protected Validations validator;

    public ApiRequestBuilder() {
        this.validator = new Validations();
        // An overriding configureRules runs here, before the subclass constructor body and its
        // field initializers, so it must use only validator.
        this.configureRules();
    }

    public abstract void configureRules();

    public TResult execute() {
        return this.executeWith("default");
    }

    public TResult executeWith(String configName) {
        this.validator.validate(this);
        return null;
    }
}
