/*
 * Declares a realmGet$ reader and realmSet$ writer pair for each of ten String fields of a payment
 * and service request record, so callers read and write them through this interface.
 */
package io.realm;

public interface InfoRealmProxyInterface {
    public String realmGet$paymentBy();
    public void realmSet$paymentBy(String value);
    public String realmGet$paymentStatus();
    public void realmSet$paymentStatus(String value);
    public String realmGet$serviceRequestId();
    public void realmSet$serviceRequestId(String value);
    public String realmGet$serviceId();
    public void realmSet$serviceId(String value);
    public String realmGet$serviceTitle();
    public void realmSet$serviceTitle(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    /**
     * Latitude and longitude are Strings, so any numeric parsing happens outside this interface.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    /**
     * The created date is a plain String whose format this interface does not fix.
     */
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
}
