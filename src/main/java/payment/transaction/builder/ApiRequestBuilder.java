package payment.transaction.builder;

public abstract class ApiRequestBuilder<TResult> {
    protected ay.d_2 validator;

    public ApiRequestBuilder() {
        this.validator = new ay.d_2();
        // configureRules runs before subclass constructors and field initialisers, so rules must
        // not read subclass state.
        this.configureRules();
    }

    public abstract void configureRules();

    public TResult execute() {
        return this.executeWith("default");
    }

    public TResult executeWith(String configName) {
        this.validator.g(this);
        return null;
    }
}
