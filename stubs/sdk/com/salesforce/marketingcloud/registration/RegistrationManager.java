/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud.registration;

public final class RegistrationManager {
    private String contactKey;

    public Editor edit() {
        return new Editor();
    }

    public final class Editor {
        private String pendingKey = contactKey;

        public Editor setContactKey(String key) {
            pendingKey = key;
            return this;
        }

        public boolean commit() {
            contactKey = pendingKey;
            return true;
        }
    }
}
