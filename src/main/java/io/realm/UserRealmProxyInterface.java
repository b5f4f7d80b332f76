package io.realm;

/**
 * Realm routes each field read and write of a managed User through these accessor pairs. Each
 * name must match a field of the model.
 */
public interface UserRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$firstName();
    public String realmGet$phoneNumber();
    public String realmGet$emailAddress();
}
