/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud;

public final class InitializationStatus {
    public enum Status { SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED }

    private final Status status;

    InitializationStatus(Status status) {
        this.status = status;
    }

    public Status status() {
        return status;
    }

    public boolean isUsable() {
        return status != Status.FAILED;
    }
}
