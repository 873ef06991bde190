/*
 * Declares a store for login credentials, tokens, customer details, wallet data, tickets loaded to
 * a smartcard and saved places, along with the string keys those values are kept under. Most
 * values come in set, get and remove groups over strings. A few carry timestamps or flags instead,
 * such as the refresh-token and wallet update times and the enhanced-token migration flag. Saved
 * places are read as a list and changed through add, remove and reorder calls. Every key is
 * declared twice, as an interface constant and again on the nested Companion, so code can reach it
 * either way.
 */
package com.selridex.app.persistence;

import java.util.List;

import app.booking.AddressData;

public interface SecureStorageManager {
	void removeSignedString();

	void setSignedString(String data);

	String getSignedString();

	void setRefreshToken(String refreshToken);

	String getRefreshToken();

	void removeRefreshToken();

	void setUserAuthToken(String authToken);

	String getUserAuthToken();

	/**
	 * Address data is written and read back as a whole list through saveCustomerAddressData and
	 * getCustomerAddressData; no per-entry update is declared.
	 */
	void saveCustomerAddressData(List<AddressData> swipeCardAddress);

	void setCreatedDateTime(String date);

	String getCreatedDateTime();

	void setEnhancedTokenMigrated(boolean isMigrated);

	boolean isEnhancedTokenMigrated();

	void removeUserAuthToken();

	void setUserIdToken(String idToken);

	String getUserIdToken();

	void removeUserIdToken();

	/**
	 * The setter and getter for this timestamp have different names, setRefreshTokenTime and
	 * getRefreshTokenUpdateTime, and the interface states no unit for the long value.
	 */
	void setRefreshTokenTime(long time);

	long getRefreshTokenUpdateTime();

	void setCustomerId(String data);

	String getCustomerId();

	void removeCustomerId();

	void setCustomerKey(String data);

	String getCustomerKey();

	void removeCustomerKey();

	void setCustomerFirstName(String data);

	String getCustomerFirstName();

	void removeCustomerFirstName();

	void setCustomerLastName(String data);

	String getCustomerLastName();

	void removeCustomerLastName();

	void setLoginEmail(String email);

	String getLoginEmail();

	void setUserPassword(String password);

	void setLastLoginEmail(String email);

	String getLastLoginEmail();

	void removeLoginEmail();

	void removeLastLoginEmail();

	void setUserContext(String context);

	void setWebAuth(String webAuth);

	String getWebAuth();

	void setWallet(String wallet);

	String getWallet();

	long getWalletUpdateTime();

	String getUserContext();

	/**
	 * Login state is reported as a single boolean; how it is derived from the stored values is
	 * left to the implementation.
	 */
	boolean isUserLoggedIn();

	void removeWallet();

	void removeWebAuth();

	List<AddressData> getCustomerAddressData();

	void setLoadedTickets(String tickets);

	String getLoadedTickets();

	void addSavedPlace(SavedPlace place);

	List<SavedPlace> getSavedPlaceList();

	void removeSavedPlace(SavedPlace place);

	void reorderSavedPlaces(int oldPos, int newPos);


	/**
	 * Fields declared in an interface are implicitly public, static and final, so these keys are
	 * compile-time constants shared by every implementation. An implementation that stores values
	 * under these keys finds them by exact text, so changing a value here stops it from finding
	 * data written under the old text.
	 */
	static String KEY_USER_SIGNED_STRING = "user_signed_string";
	static String KEY_USER_AUTH_REFRESH_TOKEN = "user_auth_refresh_token";
	static String KEY_REFRESH_TOKEN_UPDATED_TIME = "refresh_token_updated_time";
	static String KEY_USER_AUTH_EMAIL = "user_auth_email";
	static String KEY_USER_LAST_AUTH_EMAIL = "user_last_auth_email";
	static String KEY_USER_AUTH_TOKEN = "user_auth_token";
	static String KEY_CUSTOMER_ADDRESS = "customer_address";
	static String KEY_USER_ID_TOKEN = "user_id_token";
	static String KEY_CREATED_DATETIME = "created_DateTime";
	static String KEY_IS_ENHANCED_TOKEN_MIGRATED = "is_enhanced_token_migrated_v2";
	static String KEY_USER_CUSTOMER_ID = "user_customer_id";
	static String KEY_USER_CUSTOMER_KEY = "user_customer_key";
	static String KEY_USER_CUSTOMER_FIRSTNAME = "user_customer_firstname";
	static String KEY_USER_CUSTOMER_LASTNAME = "user_customer_lastname";
	static String KEY_USER_CONTEXT = "user_context";
	static String KEY_WEB_AUTH = "web_auth";
	static String KEY_ORDER = "wallet";
	static String KEY_WALLET = "wallet";
	static String KEY_WALLET_UPDATED_TIME = "wallet_updated_time";
	static String LOADED_TICKETS_TO_SMARTCARD = "loaded_tickets_to_smartcard";
	static String SAVED_PLACES = "SAVED_PLACES";

	/**
	 * Interface fields are static, so this one Companion instance is shared by all users. Its
	 * constants can also be read statically, for example as
	 * SecureStorageManager.Companion.KEY_WALLET.
	 */
	Companion Companion = new Companion();

	/**
	 * Each value here repeats the matching interface constant. A key changed in one place must be
	 * changed in the other, so that both access paths keep naming the same entry.
	 */
	final class Companion {
		public static final String KEY_CREATED_DATETIME = "created_DateTime";
		public static final String KEY_CUSTOMER_ADDRESS = "customer_address";
		public static final String KEY_IS_ENHANCED_TOKEN_MIGRATED = "is_enhanced_token_migrated_v2";
		public static final String KEY_ORDER = "wallet";
		public static final String KEY_REFRESH_TOKEN_UPDATED_TIME = "refresh_token_updated_time";
		public static final String KEY_USER_AUTH_EMAIL = "user_auth_email";
		public static final String KEY_USER_AUTH_REFRESH_TOKEN = "user_auth_refresh_token";
		public static final String KEY_USER_AUTH_TOKEN = "user_auth_token";
		public static final String KEY_USER_CONTEXT = "user_context";
		public static final String KEY_USER_CUSTOMER_FIRSTNAME = "user_customer_firstname";
		public static final String KEY_USER_CUSTOMER_ID = "user_customer_id";
		public static final String KEY_USER_CUSTOMER_KEY = "user_customer_key";
		public static final String KEY_USER_CUSTOMER_LASTNAME = "user_customer_lastname";
		public static final String KEY_USER_ID_TOKEN = "user_id_token";
		public static final String KEY_USER_LAST_AUTH_EMAIL = "user_last_auth_email";
		public static final String KEY_USER_SIGNED_STRING = "user_signed_string";
		public static final String KEY_WALLET = "wallet";
		public static final String KEY_WALLET_UPDATED_TIME = "wallet_updated_time";
		public static final String KEY_WEB_AUTH = "web_auth";
		public static final String LOADED_TICKETS_TO_SMARTCARD = "loaded_tickets_to_smartcard";
		public static final String SAVED_PLACES = "SAVED_PLACES";

		/**
		 * The private constructor leaves the interface field above as the only instance created in
		 * this code.
		 */
		private Companion() {
		}
	}
}
