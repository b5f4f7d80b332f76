package io.realm;

/**
 * Realm routes each field read of a managed User through these accessors. Each name must match a
 * field of the model.
 */
public interface UserRealmProxyInterface {
    public String realmGet$userId();
    public String realmGet$firstName();
    public String realmGet$phoneNumber();
    public String realmGet$emailAddress();
}
